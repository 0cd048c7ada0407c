/*
 * Holds one string; getLenovoWord and setLenovoWord read and write field word.
 */
package com.soltatro.framework.network.bean.search;

public class LenovoWordBean {

    private String word;

    public String getLenovoWord() {
        return word;
    }

    public void setLenovoWord(String word) {
        this.word = word;
    }
}
