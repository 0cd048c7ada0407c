/*
 * Static builders for styled text: each wraps a string in a SpannableString, or takes one in, and
 * attaches size, colour, bold or image spans over a character range with exclusive-exclusive
 * flags, so text typed at either edge does not take the style. start and end are character offsets
 * with start before end, and setSpan throws for a range outside the text. Methods that accept a
 * SpannableString change and return that same object; the others return a new one.
 */
package com.soltatro.library.date;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import app.util.StringUtils;

import com.soltatro.library.R;
import com.soltatro.library.dialog3.CenteredImageSpan;
import com.zhy.autolayout.utils.AutoUtils;

public class SpannableHelper
{

    /**
     * Shrinks the range to 70% of the surrounding text size.
     */
    public static SpannableString shrinkSpan( String text, int start, int end )
    {
        return relativeSizeSpan( text, start, end, 0.7f );
    }

    /**
     * absoluteSize is in pixels, because the one-argument AbsoluteSizeSpan constructor is used.
     */
    public static SpannableString absoluteSizeSpan( String text, int absoluteSize, int start, int end )
    {
        SpannableString spannedString = new SpannableString( text );
        AbsoluteSizeSpan span = new AbsoluteSizeSpan( absoluteSize );
        spannedString.setSpan( span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return spannedString;
    }

    /**
     * Enlarges the range to 120% and colours it; color is a colour int, not a resource id, and no
     * bold style is applied.
     */
    public static SpannableString relativeBoldSpan( String text, int start, int end, int color )
    {
        SpannableString spannedString = new SpannableString( text );
        RelativeSizeSpan span = new RelativeSizeSpan( 1.2f );
        spannedString.setSpan( span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return applyColor( spannedString, color, start, end );
    }

    /**
     * Adds a bold style on top of the relative size over the same range.
     */
    public static SpannableString boldRelativeSpan( String text, int start, int end, float relativeSize )
    {
        SpannableString spannedString = relativeSizeSpan( text, start, end, relativeSize );
        StyleSpan span = new StyleSpan( Typeface.BOLD );
        spannedString.setSpan( span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return spannedString;
    }

    public static SpannableString relativeSizeSpan( String text, int start, int end, float relativeSize )
    {
        SpannableString spannedString = new SpannableString( text );
        RelativeSizeSpan span = new RelativeSizeSpan( relativeSize );
        spannedString.setSpan( span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return spannedString;
    }

    /**
     * Colours the given range, then draws the icon over character 0; coloeRes goes straight into
     * ForegroundColorSpan, so it must be a colour value.
     */
    public static SpannableString iconTextSpanAt( Activity activity, String hintText, int coloeRes, int start, int end, int iconRes )
    {
        SpannableString spanned22 = colorSpan( hintText, coloeRes, start, end );
        return iconSpan( activity, spanned22, iconRes );
    }

    public static SpannableString colorSpan( String text, int color, int start, int end )
    {
        SpannableString sp = new SpannableString( text );
        ForegroundColorSpan span = new ForegroundColorSpan( color );
        sp.setSpan( span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return sp;
    }

    public static SpannableString applyColor( SpannableString spannedString, int color, int start, int end )
    {
        ForegroundColorSpan span = new ForegroundColorSpan( color );
        spannedString.setSpan( span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return spannedString;
    }

    public static SpannableString hintSpan( Activity activity, String hintText )
    {
        return iconTextSpan( activity, hintText, R.mipmap.icon_hint3 );
    }

    public static SpannableString iconTextSpan( Activity activity, String hintText, int icon )
    {
        // The leading @ is the placeholder that iconSpan covers at index 0, and the tab separates
        // the icon from the text.
        SpannableString spanned = new SpannableString( StringUtils.fromHtml( "@\t" + hintText ) );
        return iconSpan( activity, spanned, icon );
    }

    /**
     * Draws the icon over the first character in a square sized from screen height and centred by
     * CenteredImageSpan; the text must hold at least one character.
     */
    public static SpannableString iconSpan( Activity activity, SpannableString spanned, int icon )
    {
        Drawable drawable = activity.getResources().getDrawable( icon );
        drawable.setBounds( 0, 0, AutoUtils.getPercentHeightSize( 26 ), AutoUtils.getPercentHeightSize( 26 ) );
        CenteredImageSpan imageSpan = new CenteredImageSpan( drawable );
        spanned.setSpan( imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return spanned;
    }
    /**
     * end is a length, not an end offset: start 4 with end 2 covers characters 4 and 5. The icon
     * fills a wide box whose width is scaled from screen width and whose height is scaled from
     * screen height.
     */
    public static SpannableString iconSpanAt( Activity activity, SpannableString spanned, int icon, int start, int end )
    {
        Drawable drawable = activity.getResources().getDrawable( icon );
        drawable.setBounds( 0, 0, AutoUtils.getPercentWidthSize( 130 ), AutoUtils.getPercentHeightSize( 34 ) );
        CenteredImageSpan imageSpan = new CenteredImageSpan( drawable );
        spanned.setSpan( imageSpan, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return spanned;
    }
}
