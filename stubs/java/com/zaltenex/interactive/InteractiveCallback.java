/* Stand-in for the live classroom SDK's InteractiveCallback: an InteractiveListener whose methods do nothing. */
package com.zaltenex.interactive;

public class InteractiveCallback implements InteractiveListener {

    @Override
    public void onCountA(long[] names, boolean allStudent, boolean isFirstInfo) {
    }

    @Override
    public void onCountB(long[] names, boolean allStudent, boolean isFirstInfo) {
    }

    @Override
    public void onCountC(long[] names, boolean allStudent, boolean isFirstInfo, boolean isDelete) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onOpenedChanged(boolean interactiveOpened) {
    }

    @Override
    public void onTextChanged(String text) {
    }

    @Override
    public void onProductsUpdate(long[] successUserId, boolean canMatched, boolean closed) {
    }

    @Override
    public void onTeamsUpdate(long[] teamSuccessInfo, boolean canMatched, boolean closed) {
    }

    @Override
    public void onFlashSaleUpdate(long[] successUserId, boolean canMatched, boolean closed, boolean show) {
    }

    @Override
    public void onGoShoppingMsg(String goodsUrl) {
    }

    @Override
    public void onUpdateBuyCount(boolean bought, int buyCount) {
    }

    @Override
    public void onSignInActivity(SignInActivity activity) {
    }

    @Override
    public void onSignInResult(long id, boolean signin) {
    }

    @Override
    public void onSignSort(String json) {
    }
}
