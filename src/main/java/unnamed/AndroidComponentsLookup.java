/*
 * Checks at run time whether Android classes are present and whether a main Looper exists, and
 * builds the Android components object when it can; each method turns failures into false or null
 * instead of propagating them.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidComponentsLookup {
    public static boolean isAndroidAvailable() {
        try {
            // This dead branch lets the catch below name the checked ClassNotFoundException, which
            // Java rejects unless the try body can throw it.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading a static field forces AndroidComponentsImpl to load, which raises
            // NoClassDefFoundError when the class is absent.
            int ignored = AndroidComponentsImpl.d;
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError e ) {
            return false;
        }
    }

    public static boolean isMainLooperAvailable() {
        boolean mainLooperAvailable = false;
        try {
            Class<?> clazz = Class.forName("android.os.Looper");
            Method getMainLooper = clazz.getDeclaredMethod("getMainLooper");
            Object mainLooper = getMainLooper.invoke(null);
            // True only if reflection reaches Looper.getMainLooper and that call returns non-null;
            // any of the caught failures leaves false.
            mainLooperAvailable = mainLooper != null;
        } catch (ClassNotFoundException ignore) { // Not Android
        } catch (NoSuchMethodException ignore) {
        } catch (IllegalAccessException ignore) {
        } catch (InvocationTargetException ignore) {
        }
        return mainLooperAvailable;
    }

    public static AndroidComponents loadComponents() {
        try {
            int ignored = AndroidComponentsImpl.d;
            Class<? extends AndroidComponents> componentsClazz = AndroidComponentsImpl.class;
            Constructor<? extends AndroidComponents> componentsCtor = componentsClazz.getConstructor();
            return componentsCtor.newInstance();
        } catch (Throwable theBadStuff) {
            return null;
        }
    }
}
