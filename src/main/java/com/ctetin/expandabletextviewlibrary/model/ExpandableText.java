/*
 * Holds a piece of text together with a list of Span records, each carrying two int bounds, some
 * strings and a SpanType. The class only stores values through getters and setters; it does no
 * parsing or validation and never checks that the bounds fit the text.
 */
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.type.SpanType;

import java.util.List;

public class ExpandableText {

    private String text;
    private List<Span> spans;


    public String getText() {
        return text;
    }

    public List<Span> getSpans() {
        return spans;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSpans(List<Span> spans) {
        this.spans = spans;
    }


    public static class Span {

        private int start;
        private int end;
        private String text;
        private String content;
        private String label;
        private SpanType type;

        /**
         * Fills content and label and leaves text null; start and end are stored as given, with no
         * check that start is at most end.
         */
        public Span(int start, int end, String content, String label,
                    SpanType type) {
            super();
            this.start = start;
            this.end = end;
            this.content = content;
            this.label = label;
            this.type = type;
        }

        /**
         * Fills text and leaves content and label null, so getContent and getLabel on a span built
         * this way return null until their setters run.
         */
        public Span(int start, int end, String text, SpanType type) {
            super();
            this.start = start;
            this.end = end;
            this.text = text;
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getLabel() {
            return label;
        }

        public int getStart() {
            return start;
        }

        public SpanType getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public void setType(SpanType type) {
            this.type = type;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getEnd() {
            return end;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

    }
}
