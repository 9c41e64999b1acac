/*
 * Runs one fingerprint check through the platform FingerprintManager and forwards its callbacks to
 * a single IFingerprintResultListener. setFingerprintManager stores the listener and starts the
 * check at once. If the hardware is missing, no finger is enrolled or a SecurityException is
 * thrown, the listener gets onStartAuthenticateResult(false) and nothing starts. A running check
 * is tied to cancellationSignal, which a new start or onDestroy cancels first, so at most one
 * check runs. onDestroy clears the listener, and every callback tests it for null, so system
 * callbacks that arrive after teardown are dropped.
 */
package com.quavatec.android.client.fr.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Checks the user's finger on the phone's fingerprint reader.
 */
@SuppressWarnings("deprecation")
public class FingerprintCore {

    private final FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    private IFingerprintResultListener listener;

    public FingerprintCore(Context context) {
        // getSystemService can return null on a device without this service; startAuthenticate
        // checks for that before any use.
        fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    /**
     * Sets the listener and starts reading a finger; onStartAuthenticateResult tells whether the
     * reader could start.
     */
    public void setFingerprintManager(IFingerprintResultListener listener) {
        this.listener = listener;
        startAuthenticate();
    }

    private void startAuthenticate() {
        if (listener == null) {
            return;
        }
        boolean ready;
        // A missing fingerprint permission shows up as SecurityException and is handled like
        // missing hardware.
        try {
            ready = fingerprintManager != null && fingerprintManager.isHardwareDetected()
                    && fingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            ready = false;
        }
        if (!ready) {
            listener.onStartAuthenticateResult(false);
            return;
        }
        // Cancels any earlier session so two checks never run at once.
        cancelAuthenticate();
        cancellationSignal = new CancellationSignal();
        try {
            // No crypto object, flags 0 and a null handler, so the callbacks come on the main
            // looper.
            fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    if (listener != null) {
                        listener.onAuthenticateSuccess();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    if (listener != null) {
                        // A rejected finger has no code, so 0 is sent; onAuthenticationHelp below
                        // uses the same listener method with its help code.
                        listener.onAuthenticateFailed(0);
                    }
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    if (listener != null) {
                        listener.onAuthenticateFailed(helpCode);
                    }
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    if (listener != null) {
                        // Only the error code reaches the listener; the message text is dropped.
                        listener.onAuthenticateError(errorCode);
                    }
                }
            }, null);
            // Reported only after authenticate returned without throwing.
            listener.onStartAuthenticateResult(true);
        } catch (SecurityException e) {
            listener.onStartAuthenticateResult(false);
        }
    }

    private void cancelAuthenticate() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // Cleared so a later cancel call does nothing.
            cancellationSignal = null;
        }
    }

    /**
     * Stops reading and forgets the listener.
     */
    public void onDestroy() {
        cancelAuthenticate();
        listener = null;
    }

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        void onAuthenticateFailed(int helpId);

        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }
}
