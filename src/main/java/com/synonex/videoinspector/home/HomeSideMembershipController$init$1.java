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
 * menu stops it; onPause stops it too. While the menu is open the controller's loginPending flag
 * is set: resuming the page or a finished membership fetch then redraws the header.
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
        this.controller.loginPending = true;
        LoginInfo loginInfo = AccountManager.getLoginInfo();
        if (loginInfo != null && loginInfo.isVip()) {
            this.shimmerLayout.startShimmer();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        this.controller.loginPending = false;
        this.shimmerLayout.stopShimmer();
    }
}
