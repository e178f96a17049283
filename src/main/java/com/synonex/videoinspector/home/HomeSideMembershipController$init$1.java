package com.synonex.videoinspector.home;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import account.LoginInfo;
import app.account.AccountManager;
import app.home.MembershipController;
import com.synonex.videoinspector.view.shimmer.ShimmerFrameLayout;

/**
 * Drawer listener of the home side menu that drives the membership button's shimmer. The shimmer
 * is built with autoStart off, so it sweeps only while the menu is open, and only for members
 * (non-members get no shimmer, as in MembershipController.refreshMembershipView). Closing the
 * menu stops it; onPause stops it too.
 */
public final class HomeSideMembershipController$init$1 extends DrawerLayout.SimpleDrawerListener {
    public final MembershipController controller;
    public final ShimmerFrameLayout shimmerLayout;

    public HomeSideMembershipController$init$1(MembershipController controller, ShimmerFrameLayout shimmerLayout) {
        this.controller = controller;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        LoginInfo loginInfo = AccountManager.getLoginInfo();
        if (loginInfo != null && loginInfo.isVip()) {
            this.shimmerLayout.startShimmer();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        this.shimmerLayout.stopShimmer();
    }
}
