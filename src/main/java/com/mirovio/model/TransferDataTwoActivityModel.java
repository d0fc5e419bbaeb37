package com.mirovio.model;

/**
 * Carries a state change from one screen to another that is already open: the gift sheet
 * (DannCustomDialog) calls changeState(true) when it closes, and the screen beneath it, having set
 * a listener, is told through stateChanged().
 */
public class TransferDataTwoActivityModel {

    public interface OnCustomStateListener {
        void stateChanged();
    }

    private static TransferDataTwoActivityModel mInstance;
    private OnCustomStateListener mListener;

    private TransferDataTwoActivityModel() {
    }

    public static synchronized TransferDataTwoActivityModel getInstance() {
        if (mInstance == null) {
            mInstance = new TransferDataTwoActivityModel();
        }
        return mInstance;
    }

    public void setListener(OnCustomStateListener listener) {
        mListener = listener;
    }

    public void changeState(boolean state) {
        if (mListener != null) {
            mListener.stateChanged();
        }
    }
}
