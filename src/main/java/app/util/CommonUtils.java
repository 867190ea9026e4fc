/*
 * Small static helpers that join strings and numbers, read a binder wrapper from a Parcel, build a
 * RemoteException and do integer arithmetic. None of them keeps state or calls another.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzayu;

public class CommonUtils {

    public static int rotateLeftSum(int a, int b, int c, int bits) {
        // The sum wraps on int overflow before rotating. For example, a=1, b=1, c=0, bits=3 gives
        // 2, which rotated left by 3 is 16.
        return Integer.rotateLeft(a + b + c, bits);
    }

    public static int lengthPlus(String str, int offset) {
        // String.valueOf turns null into "null", so a null str counts as length 4.
        return String.valueOf(str).length() + offset;
    }

    public static RemoteException remoteError(String msg, Throwable cause) {
        // Passes msg and cause to zzayu.zzc; the returned RemoteException carries neither of them.
        zzayu.zzc(msg, cause);
        return new RemoteException();
    }

    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not use it after this call.
        parcel.recycle();
        return wrapper;
    }

    public static String buildString(int hint, String prefix, int number) {
        // hint only sets the initial capacity; a negative value throws NegativeArraySizeException.
        return new StringBuilder(hint).append(prefix).append(number).toString();
    }

    public static String joinMixed(int hint, String s1, int n1, String s2, int n2) {
        return new StringBuilder(hint).append(s1).append(n1).append(s2).append(n2).toString();
    }

    public static String joinThree(int hint, String a, String b, String c) {
        return new StringBuilder(hint).append(a).append(b).append(c).toString();
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        // Appends to the caller's builder and returns its whole contents, including any text that
        // was already there.
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder newBuilderFour(int hint, String a, String b, String c, String d) {
        return new StringBuilder(hint).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    public static StringBuilder newBuilderMixed(String s1, int n, String s2) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(n);
        sb.append(s2);
        return sb;
    }

    public static int scaleOffset(int value, int numerator, int denominator, int base) {
        // Multiplies before dividing, so the product can exceed int range, and integer division
        // truncates toward zero. For example, value 7, numerator 3, denominator 2 and base 1 gives
        // 21/2 + 1 = 11.
        return (value * numerator) / denominator + base;
    }

    public static void logFragment(String prefix, Fragment fragment) {
        String msg = prefix + fragment;
    }
}
