/*
 * Shows Toast messages through one Toast object kept in a static field and shared by every method
 * here. The first call builds it from an application context. Later calls give it new text and a
 * duration and show it again; if that update throws, a separate Toast is built and shown once
 * without replacing the stored one. The overloads differ only in where the text comes from (a
 * string or a resource id), which context supplies it (the caller's or
 * WatchApplication.getInstance()) and the duration. Every method catches all exceptions, so none
 * reaches the caller and a failure means no message appears.
 */
package com.quavatec.android.client;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Written only while null, always with a Toast built on an application context, so the kept
     * object holds no Activity; nothing here sets it back to null.
     */
    private static Toast toast = null;
/*   
 * Display quick reminder
 * @param context
 * @param msg
 * */
   public static void displayShortToastMsg(Context context, String msg) {
        // The outer try also covers the first-call path and show(): a null context throws at
        // getApplicationContext() and the call ends quietly in the empty catch.
        try {
            // Only the first successful call reaches this branch; every later call reuses the
            // stored Toast.
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT);
            } else {
                // Text and duration are both reset on each reuse, so the stored Toast carries the
                // latest message with a short duration even if the previous call made it long.
                try {
                    toast.setText(msg);
                    toast.setDuration(Toast.LENGTH_SHORT);
                } catch (Exception e) {
                    // Fallback when the stored Toast rejects the update: a new Toast is shown once
                    // and not saved, so the next call tries the update on the stored one again.
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            }
            toast.show();
        } catch (Exception e) {

        }

    }


    /**
     * Same flow as the Context overload, but the context comes from
     * WatchApplication.getInstance(), which is null until the Application's onCreate has run; a
     * call before that throws inside the try and shows nothing.
     */
    public static void displayShortToastMsg(String msg) {
        try {
            if (toast == null) {
                toast = Toast.makeText(WatchApplication.getInstance()
                        .getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                try {
                    toast.setText(msg);
                    toast.setDuration(Toast.LENGTH_SHORT);
                } catch (Exception e) {
                    Toast.makeText(WatchApplication.getInstance()
                            .getApplicationContext(), msg, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            }
            toast.show();
        } catch (Exception e) {

        }

    }

    /**
     * Resolves resId through the caller's resources on every path. An unknown id makes getString
     * throw; on the reuse path the fallback resolves it again and throws again, and the outer
     * catch ends the call with nothing shown.
     */
    public static void displayShortToastMsg(Context context, int resId) {
        try {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(),
                        context.getResources().getString(resId),
                        Toast.LENGTH_SHORT);
            } else {
                try {
                    toast.setText(context.getResources().getString(resId));
                    toast.setDuration(Toast.LENGTH_SHORT);
                } catch (Exception e) {
                    Toast.makeText(context.getApplicationContext(), context
                                    .getResources().getString(resId),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            toast.show();
        } catch (Exception e) {

        }
    }

    /**
     * Needs no Context from the caller: both the context and the string come from
     * WatchApplication, so the Application must already be created.
     */
    public static void displayShortToastMsg(int resId) {
        try {
            if (toast == null) {
                toast = Toast.makeText(WatchApplication.getInstance()
                                .getApplicationContext(), WatchApplication
                                .getInstance().getResources().getString(resId),
                        Toast.LENGTH_SHORT);
            } else {
                try {
                    toast.setText(WatchApplication.getInstance().getResources()
                            .getString(resId));
                    toast.setDuration(Toast.LENGTH_SHORT);
                } catch (Exception e) {
                    Toast.makeText(WatchApplication.getInstance()
                            .getApplicationContext(), WatchApplication
                            .getInstance().getResources().getString(resId), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            }
            toast.show();
        } catch (Exception e) {

        }
    }


    /**
     * Shorthand for showMessage with Toast.LENGTH_SHORT.
     */
    public static void showMessage(Context context, String msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }
   
    
    /**
     * Shorthand for showMessage with Toast.LENGTH_LONG.
     */
    public static void showLongMessage(Context context, String msg) {
        showMessage(context, msg, Toast.LENGTH_LONG);
    }
    
    /**
     * toastType is used unchanged as the duration on creation, reuse and fallback alike, so it
     * takes the same values as Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
     */
    public static void showMessage(Context context, String msg, int toastType) {
        try {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msg,
                        toastType);
            } else {
                try {
                    toast.setText(msg);
                    toast.setDuration(toastType);
                } catch (Exception e) {
                    Toast.makeText(context.getApplicationContext(), msg, toastType)
                            .show();
                    return;
                }
            }
            toast.show();
        } catch (Exception e) {

        }
    }


    /**
     * Same flow as the short String overload with Toast.LENGTH_LONG; because setDuration runs on
     * each reuse, a long message after a short one does not keep the short duration.
     */
    public static void displayLongToastMsg(Context context, String msg) {
        try {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msg,
                        Toast.LENGTH_LONG);
            } else {
                try {
                    toast.setText(msg);
                    toast.setDuration(Toast.LENGTH_LONG);
                } catch (Exception e) {
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG)
                            .show();
                    return;
                }
            }
            toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * Like displayShortToastMsg(Context, int) with a long duration: resId is resolved through the
     * caller's resources on each path.
     */
    public static void displayLongToastMsg(Context context, int resId) {
        try {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(),
                        context.getResources().getString(resId),
                        Toast.LENGTH_LONG);
            } else {
                try {
                    toast.setText(context.getResources().getString(resId));
                    toast.setDuration(Toast.LENGTH_LONG);
                } catch (Exception e) {
                    Toast.makeText(context.getApplicationContext(),
                            context.getResources().getString(resId),
                            Toast.LENGTH_LONG).show();
                    return;
                }
            }
            toast.show();
        } catch (Exception e) {

        }
    }

    /**
     * Long-duration counterpart of displayShortToastMsg(int), with the same dependence on
     * WatchApplication.
     */
    public static void displayLongToastMsg(int resId) {
        try {
            if (toast == null) {
                toast = Toast.makeText(WatchApplication.getInstance()
                                .getApplicationContext(), WatchApplication
                                .getInstance().getResources().getString(resId),
                        Toast.LENGTH_LONG);
            } else {
                try {
                    toast.setText(WatchApplication.getInstance().getResources()
                            .getString(resId));
                    toast.setDuration(Toast.LENGTH_LONG);
                } catch (Exception e) {
                    Toast.makeText(WatchApplication.getInstance(),
                            WatchApplication.getInstance().getResources().getString(resId),
                            Toast.LENGTH_LONG).show();
                    return;
                }
            }
            toast.show();
        } catch (Exception e) {

        }
    }

    /**
     * Long-duration counterpart of displayShortToastMsg(String), with WatchApplication supplying
     * the context.
     */
    public static void displayLongToastMsg(String msg) {
        try {
            if (toast == null) {
                toast = Toast.makeText(WatchApplication.getInstance()
                        .getApplicationContext(), msg, Toast.LENGTH_LONG);
            } else {
                try {
                    toast.setText(msg);
                    toast.setDuration(Toast.LENGTH_LONG);
                } catch (Exception e) {

                    Toast.makeText(WatchApplication.getInstance()
                            .getApplicationContext(), msg, Toast.LENGTH_LONG)
                            .show();
                    return;
                }
            }
            toast.show();
        } catch (Exception e) {

        }
    }

    /**
     * The caller picks the duration: showtime goes unchanged into makeText, setDuration and the
     * fallback, so passing Toast.LENGTH_SHORT gives a short message despite the method's name.
     */
    public static void displayLongToastMsg(int resId, int showtime) {
        try {
            if (toast == null) {
                toast = Toast.makeText(WatchApplication.getInstance()
                        .getApplicationContext(), WatchApplication
                        .getInstance().getResources().getString(resId),
                        showtime);
            } else {
                try {
                    toast.setText(WatchApplication.getInstance().getResources()
                            .getString(resId));
                    toast.setDuration(showtime);
                } catch (Exception e) {
                    Toast.makeText(WatchApplication.getInstance(),
                            WatchApplication.getInstance().getResources()
                                    .getString(resId), showtime)
                            .show();
                    return;
                }
            }
            toast.show();
        } catch (Exception e) {

        }
    }
}
