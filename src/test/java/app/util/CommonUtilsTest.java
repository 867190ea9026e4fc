/*
 * Pins the results of the CommonUtils helpers under Robolectric. It checks integer arithmetic,
 * including wraparound and a zero divisor, and string builders that keep every character and write
 * into a builder the caller passes in. It also checks the label built for a RecyclerView, an error
 * that keeps neither message nor cause, and an object wrapper read back from a Parcel.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.list.HomeAdapter;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void arithmeticHelpers() {
        // The expected values fit the sum of the first three arguments rotated left by the fourth:
        // 1+2+3 = 6, rotated by 4, gives 96.
        assertEquals(6 << 4, CommonUtils.rotateLeftSum(1, 2, 3, 4));
        // The sum wraps to the sign bit, which the rotation carries round to bit 0.
        assertEquals(1, CommonUtils.rotateLeftSum(Integer.MAX_VALUE, 1, 0, 1));
        // The expected values fit null counting as the four characters "null", so 4+2 = 6, while
        // "abc" gives 3+1 = 4.
        assertEquals(6, CommonUtils.lengthPlus(null, 2));
        assertEquals(4, CommonUtils.lengthPlus("abc", 1));
        // The expected values fit a*b/c+d with truncating division: 7*3/2+1 = 10+1 = 11, and -21/2
        // truncates toward zero to -10, not -11.
        assertEquals(11, CommonUtils.scaleOffset(7, 3, 2, 1));
        assertEquals(-10, CommonUtils.scaleOffset(-7, 3, 2, 0));
        // The AssertionError is not the caught type, so it escapes and fails the test if no
        // exception is thrown.
        try {
            CommonUtils.scaleOffset(1, 1, 0, 0);
            throw new AssertionError("no ArithmeticException");
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void stringHelpersNeverTruncateAndWriteIntoTheCallersBuilder() {
        // The first argument acts like a builder capacity: 1 still yields all five characters, and
        // a negative value throws.
        assertEquals("abc42", CommonUtils.buildString(1, "abc", 42));
        try {
            CommonUtils.buildString(-1, "abc", 42);
            throw new AssertionError("no NegativeArraySizeException");
        } catch (NegativeArraySizeException expected) {
        }
        assertEquals("a1b2", CommonUtils.joinMixed(0, "a", 1, "b", 2));
        assertEquals("abc", CommonUtils.joinThree(0, "a", "b", "c"));
        // The builder already holds "x", so the result shows the helper appended to it and did not
        // start fresh.
        StringBuilder sb = new StringBuilder("x");
        assertEquals("xab", CommonUtils.appendTwo(sb, "a", "b"));
        // This checks the caller's builder itself, not just the returned string.
        assertEquals("xab", sb.toString());
        assertEquals("abcd", CommonUtils.newBuilderFour(0, "a", "b", "c", "d").toString());
        assertEquals("a7b", CommonUtils.newBuilderMixed("a", 7, "b").toString());
    }

    @Test
    public void appendExceptionLabelDescribesTheRecyclerView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView view = new RecyclerView(activity);
        HomeAdapter adapter = new HomeAdapter(activity, new String[0]);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        view.setAdapter(adapter);
        view.setLayoutManager(layout);
        StringBuilder sb = new StringBuilder("label:");
        String label = CommonUtils.appendExceptionLabel(view, sb);
        // The label is the builder's prefix, a space, then the view, adapter, layout manager and
        // context, in that order.
        assertEquals("label: " + view + ", adapter:" + adapter + ", layout:" + layout + ", context:" + activity, label);
        // The helper also leaves the label in the builder it was given.
        assertEquals(label, sb.toString());
    }

    @Test
    public void remoteErrorCarriesNeitherMessageNorCause() {
        // Neither the message nor the cause passed in reaches the returned exception.
        RemoteException error = CommonUtils.remoteError("failed", new IllegalStateException());
        assertNull(error.getMessage());
        assertNull(error.getCause());
    }

    @Test
    public void readWrapperHandsBackTheWrappedObject() {
        Application app = RuntimeEnvironment.getApplication();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(ObjectWrapper.wrap(app).asBinder());
        // This rewinds the parcel so the read starts at the binder just written.
        parcel.setDataPosition(0);
        IObjectWrapper wrapper = CommonUtils.readWrapper(parcel);
        // Checks identity, so the same instance comes back, not an equal copy.
        assertSame(app, ObjectWrapper.unwrap(wrapper));
    }
}
