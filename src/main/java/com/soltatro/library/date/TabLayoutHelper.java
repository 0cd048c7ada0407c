/*
 * Gives each tab of a TabLayout a centred TextView as its custom view and styles it: the selected
 * tab gets color2 in bold, the others color1 in the default face, all at a font size scaled by
 * AutoUtils to screen width and set in pixels. applyTabStyle does a single pass and treats the tab
 * whose index equals the ViewPager's current item as selected. setupTabs runs that pass and then
 * adds a listener that restyles tabs as they are selected and unselected. The default variants
 * pass fixed colours and size 28.
 */
package com.soltatro.library.date;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class TabLayoutHelper
{

    /**
     * Styles the tabs now and restyles them on every later selection change.
     */
    public static void setupDefaultTabs( Context context, TabLayout tabLayout, ViewPager viewPager )
    {
        setupTabs( context, tabLayout, viewPager, "#ea5b3d", "#333333", 28 );
    }

    /**
     * Styles the tabs once; later selection changes are not restyled.
     */
    public static void applyDefaultTabStyle( Context context, TabLayout tabLayout, ViewPager viewPager )
    {
        applyTabStyle( context, tabLayout, viewPager, "#ea5b3d", "#333333", 28 );
    }

    /**
     * Colours are strings for Color.parseColor, such as #ea5b3d; a string it cannot parse throws
     * inside the listener, where nothing catches it.
     */
    public static void setupTabs( Context context, TabLayout tabLayout, ViewPager viewPager, String color2, String color1, int fontSize )
    {
        applyTabStyle( context, tabLayout, viewPager, color2, color1, fontSize );
        tabLayout.addOnTabSelectedListener( new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected( TabLayout.Tab tab )
            {
                TextView textView;
                // An existing custom view is reused and must be a TextView; otherwise one is
                // created, so tabs that gained no view during setup are styled as well.
                View customView = tab.getCustomView();
                if ( customView == null )
                {
                    textView = new TextView( context );
                    textView.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
                    textView.setGravity( Gravity.CENTER );
                    tab.setCustomView( textView );
                }
                else
                {
                    textView = (TextView) tab.getCustomView();
                }
                textView.setTextSize( TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize( fontSize ) );
                textView.setTextColor( Color.parseColor( color2 ) );
                textView.setTypeface( Typeface.DEFAULT_BOLD );
                // The tab's own text is copied into the custom view each time, because the custom
                // view replaces the default label.
                textView.setText( tab.getText() );
            }

            @Override
            public void onTabUnselected( TabLayout.Tab tab )
            {
                TextView textView;
                View customView = tab.getCustomView();
                if ( customView == null )
                {
                    textView = new TextView( context );
                    textView.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
                    textView.setGravity( Gravity.CENTER );
                    tab.setCustomView( textView );
                }
                else
                {
                    textView = (TextView) tab.getCustomView();
                }
                textView.setTextSize( TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize( fontSize ) );
                // Unselected tabs return to color1 and the normal face.
                textView.setTextColor( Color.parseColor( color1 ) );
                textView.setTypeface( Typeface.DEFAULT );
                textView.setText( tab.getText() );
            }

            // Reselecting a tab keeps its current style.
            @Override
            public void onTabReselected( TabLayout.Tab tab )
            {
            }
        } );
    }

    /**
     * Styles only the tabs that exist at call time, so call it after they are added. A failure on
     * one tab, such as a custom view that is not a TextView or a bad colour string, is printed,
     * and the loop moves on to the next tab.
     */
    public static void applyTabStyle( Context context, TabLayout tabLayout, ViewPager viewPager, String color2, String color1, int fontSize )
    {
        for ( int i = 0; i < tabLayout.getTabCount(); i++ )
        {
            try
            {
                TabLayout.Tab tab = tabLayout.getTabAt( i );
                if ( tab != null )
                {
                    TextView textView;
                    View customView = tab.getCustomView();
                    if ( customView == null )
                    {
                        textView = new TextView( context );
                        textView.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
                        textView.setGravity( Gravity.CENTER );
                        tab.setCustomView( textView );
                    }
                    else
                    {
                        textView = (TextView) tab.getCustomView();
                    }
                    textView.setTextSize( TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize( fontSize ) );
                    textView.setTextColor( Color.parseColor( viewPager.getCurrentItem() == i ? color2 : color1 ) );
                    textView.setTypeface( viewPager.getCurrentItem() == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT );
                    textView.setText( tab.getText() );
                }
            }
            catch ( Exception e )
            {
                e.printStackTrace();
            }
        }
    }
}
