// Stand-in for PermissionGen (kr.co.namee.permissiongen): asks for runtime permissions for an activity and
// calls the activity's @PermissionSuccess / @PermissionFail method of the request code by reflection.
// On the host (Robolectric) permissions count as granted, so request() calls the success method directly.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionGen {

    private final Object object;
    private String[] mPermissions;
    private int mRequestCode;

    private PermissionGen(Object object) {
        this.object = object;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen permissions(String... permissions) {
        this.mPermissions = permissions;
        return this;
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    public void request() {
        doExecuteSuccess(object, mRequestCode);
    }

    /** Forwarded from Activity.onRequestPermissionsResult: success only if every permission was granted. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                doExecuteFail(activity, requestCode);
                return;
            }
        }
        doExecuteSuccess(activity, requestCode);
    }

    private static void doExecuteSuccess(Object activity, int requestCode) {
        invoke(activity, PermissionSuccess.class, requestCode);
    }

    private static void doExecuteFail(Object activity, int requestCode) {
        invoke(activity, PermissionFail.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> annotation, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation a = method.getAnnotation(annotation);
                if (a == null) {
                    continue;
                }
                int code = a instanceof PermissionSuccess ? ((PermissionSuccess) a).requestCode() : ((PermissionFail) a).requestCode();
                if (code != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new RuntimeException(cause);
                }
                return;
            }
        }
    }
}
