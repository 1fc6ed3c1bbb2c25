package app.referee.ui;

import android.os.Parcel;
import android.widget.ImageView;

import java.util.ArrayList;

import binders.BinderHandle;
import handles.Handle;
import remote.RemoteObject;
import remote.RemoteObjectStub;

public abstract class RefereeUtils {

    // Takes the index from the ImageView's tag and returns that item of the list
    public static Object getTaggedItem(ImageView view, ArrayList list) {
        // The tag must hold a decimal integer string; a missing tag throws NullPointerException, a
        // non-numeric one NumberFormatException, and an out-of-range index
        // IndexOutOfBoundsException.
        return list.get(Integer.parseInt(view.getTag().toString()));
    }

    // Joins three strings into one
    public static String concatenate(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second).append(third);
        return sb.toString();
    }

    // Reads an IBinder from the parcel as a RemoteObject, then recycles the parcel
    public static RemoteObject readBinderInterface(Parcel parcel) {
        RemoteObject r = RemoteObjectStub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from or reuse it after this
        // call.
        parcel.recycle();
        return r;
    }

    // Appends the string to the builder and adds the result to the list
    public static void appendAndCollect(StringBuilder sb, String str, ArrayList list) {
        sb.append(str);
        // Each call stores the whole accumulated buffer, so repeated calls add growing prefixes,
        // e.g. "a" then "ab".
        list.add(sb.toString());
    }

    // Throws ClassCastException when the handle is not null
    public static void verifyNullHandle(Handle handle) {
        // Only a null handle passes; any non-null value is rejected with ClassCastException.
        if (handle != null) throw new ClassCastException();
    }

    // Throws ClassCastException when the binder is not null
    public static void verifyNullBinder(BinderHandle binder) {
        if (binder != null) throw new ClassCastException();
    }
}
