// Stand-in for the app's in-house TabLayout2/ViewPager2 link (com.google.android.material.tabs.TabLayout2Mediator),
// done by material's TabLayoutMediator.
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

public final class TabLayout2Mediator {
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout2.Tab tab, int position);
    }

    private final TabLayoutMediator mediator;

    public TabLayout2Mediator(TabLayout2 tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        mediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> strategy.onConfigureTab((TabLayout2.Tab) tab, position));
    }

    public void attach() {
        mediator.attach();
    }
}
