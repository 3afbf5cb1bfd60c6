// Stand-in for the app's in-house TabLayout variant (com.google.android.material.tabs.TabLayout2), built on
// material's TabLayout. Every tab it makes is a TabLayout2.Tab, so the nested Tab and OnTabSelectedListener types
// the callers name work with all of TabLayout's own methods.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;

public class TabLayout2 extends TabLayout {
    public static class Tab extends TabLayout.Tab {
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }

    public TabLayout2(Context context) {
        super(context);
    }

    public TabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }
}
