package app.referee.ui;

import android.os.Parcel;
import android.widget.ImageView;

import java.util.ArrayList;

import binders.BinderHandle;
import handles.Handle;
import remote.RemoteObject;
import remote.RemoteObjectStub;

public abstract class RefereeUtils {

    // 1. ImageView의 태그에서 인덱스를 추출하여 ArrayList에서 항목을 가져옴
    public static Object getTaggedItem(ImageView view, ArrayList list) {
        // The tag must hold a decimal integer string; a missing tag throws NullPointerException, a
        // non-numeric one NumberFormatException, and an out-of-range index
        // IndexOutOfBoundsException.
        return list.get(Integer.parseInt(view.getTag().toString()));
    }

    // 2. 세 개의 문자열을 하나로 이어 붙임
    public static String concatenate(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second).append(third);
        return sb.toString();
    }

    // 3. Parcel에서 IBinder를 꺼내 RemoteObject로 변환한 뒤 Parcel을 반환
    public static RemoteObject readBinderInterface(Parcel parcel) {
        RemoteObject r = RemoteObjectStub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from or reuse it after this
        // call.
        parcel.recycle();
        return r;
    }

    // 4. StringBuilder에 문자열을 추가하고 ArrayList에 결과 저장
    public static void appendAndCollect(StringBuilder sb, String str, ArrayList list) {
        sb.append(str);
        // Each call stores the whole accumulated buffer, so repeated calls add growing prefixes,
        // e.g. "a" then "ab".
        list.add(sb.toString());
    }

    // 5. Handle 객체를 받아 null이 아닐 경우 ClassCastException 던짐
    public static void verifyNullHandle(Handle handle) {
        // Only a null handle passes; any non-null value is rejected with ClassCastException.
        if (handle != null) throw new ClassCastException();
    }

    // 6. BinderHandle 객체를 받아 null이 아닐 경우 ClassCastException 던짐
    public static void verifyNullBinder(BinderHandle binder) {
        if (binder != null) throw new ClassCastException();
    }
}
