/*
 * A Fragment view of the action-bar contract whose only control is the microphone button. A tap
 * asks the presenter to flip the mic without changing local state; the presenter answers through
 * setMicOn, which marks the button selected or not. The button is enabled only when available and
 * languageMatches are both true. Each setter recomputes that from the other's last value.
 */
package com.zaltenex.edu.module.actionbar.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.actionbar.contract.ActionBarContract;

/**
 * The landscape action bar: the microphone button (on or off), usable while the room is available and the class
 * speaks the user's language.
 */
public class ActionBarView extends Fragment implements ActionBarContract.View {

    private ActionBarContract.Presenter presenter;
    private ImageView micButton;
    private boolean micOn;
    private boolean available = true;
    private boolean languageMatches = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        micButton = new ImageView(inflater.getContext());
        micButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        // Reads micOn at tap time, so the request is the opposite of the last state setMicOn
        // reported.
        micButton.setOnClickListener(v -> presenter.postMicEvent(!micOn));
        root.addView(micButton);
        // The presenter is attached here, so setPresenter must come before the view is created.
        // setMicOn and both enable setters need micButton, which exists only after this method.
        presenter.attachView(this);
        return root;
    }

    @Override
    public void setPresenter(ActionBarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public void setLanguageMatches(boolean matches) {
        languageMatches = matches;
        micButton.setEnabled(available && languageMatches);
    }

    @Override
    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
        micButton.setSelected(micOn);
    }

    @Override
    public void show() {
        // The isVisible guard avoids queuing a transaction when nothing would change.
        // commitAllowingStateLoss lets it run even after the state has been saved.
        if (!isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.show(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void hide() {
        if (isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.hide(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void setAvailable(boolean available) {
        this.available = available;
        micButton.setEnabled(available && languageMatches);
    }
}
