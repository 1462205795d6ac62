/*
 * Stand-in for the support library's Fragment (com.android.support:support-fragment), which only Google's
 * repository serves. The permission library (com.yanzhenjie:permission) names it in overloads of AndPermission, so
 * the compiler needs the class to pick the Context overload the app calls; nothing here uses it.
 */
package android.support.v4.app;

public class Fragment {
}
