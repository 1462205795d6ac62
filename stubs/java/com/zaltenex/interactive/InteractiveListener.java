/*
 * Stand-in for the live classroom SDK's interactive listener (com.zaltenex.interactive): what InteractiveService
 * tells the room about the class's interactions (counts, team messages, ranks, goods, sign-in activities).
 */
package com.zaltenex.interactive;

public interface InteractiveListener {

    void onCountA(long[] names, boolean allStudent, boolean isFirstInfo);

    void onCountB(long[] names, boolean allStudent, boolean isFirstInfo);

    void onCountC(long[] names, boolean allStudent, boolean isFirstInfo, boolean isDelete);

    void onMessage(String message);

    void onOpenedChanged(boolean interactiveOpened);

    void onTextChanged(String text);

    void onProductsUpdate(long[] successUserId, boolean canMatched, boolean closed);

    void onTeamsUpdate(long[] teamSuccessInfo, boolean canMatched, boolean closed);

    void onFlashSaleUpdate(long[] successUserId, boolean canMatched, boolean closed, boolean show);

    void onGoShoppingMsg(String goodsUrl);

    void onUpdateBuyCount(boolean bought, int buyCount);

    void onSignInActivity(SignInActivity activity);

    void onSignInResult(long id, boolean signin);

    void onSignSort(String json);
}
