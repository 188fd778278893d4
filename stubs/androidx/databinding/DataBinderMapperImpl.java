// Stand-in for the mapper merger that the data-binding compiler generates into every app: it
// merges the app's mapper, com.seldenor.DataBinderMapperImpl (and, through it, the adapters
// library's). The app's mapper names all 49 binding classes, so it compiles only once every part
// has brought its bindings in; it is therefore loaded by name. Until it is in the build, the
// layouts are mapped by the names the compiler gives: layout "privacy_row_view", root tag
// "layout/privacy_row_view_0", class com.seldenor.databinding.PrivacyRowViewBindingImpl.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_PACKAGE = "com.seldenor";

    DataBinderMapperImpl() {
        DataBinderMapper appMapper;
        try {
            appMapper = (DataBinderMapper) Class.forName(APP_PACKAGE + ".DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException notInBuildYet) {
            appMapper = new LayoutNameMapper(APP_PACKAGE);
        }
        addMapper(appMapper);
    }

    /** Maps the app's layouts by the compiler's naming, from R.layout, BR and the binding classes. */
    static final class LayoutNameMapper extends DataBinderMapper {
        private final String appPackage;

        LayoutNameMapper(String appPackage) {
            this.appPackage = appPackage;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            String name = view.getResources().getResourceEntryName(layoutId);
            Class<?> bindingClass = bindingClass(name);
            if (bindingClass == null) {
                return null;
            }
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!("layout/" + name + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
            }
            try {
                return (ViewDataBinding) bindingClass.getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(component, view);
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(bindingClass.getName() + " has no (DataBindingComponent, View) constructor", e);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null; // the app binds no layout with several root views
        }

        @Override
        public int getLayoutId(String tag) {
            if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
                return 0;
            }
            String name = tag.substring("layout/".length(), tag.length() - 2);
            if (bindingClass(name) == null) {
                return 0;
            }
            try {
                return Class.forName(appPackage + ".R$layout").getField(name).getInt(null);
            } catch (ReflectiveOperationException e) {
                return 0;
            }
        }

        @Override
        public String convertBrIdToString(int id) {
            try {
                for (Field field : Class.forName(appPackage + ".BR").getFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class
                            && field.getInt(null) == id) {
                        return field.getName();
                    }
                }
            } catch (ReflectiveOperationException e) {
                return null;
            }
            return null;
        }

        /** The binding class of a layout: "dash_slot07" -> <app>.databinding.DashSlot07BindingImpl. */
        private Class<?> bindingClass(String layoutName) {
            StringBuilder className = new StringBuilder(appPackage).append(".databinding.");
            for (String part : layoutName.split("_")) {
                if (!part.isEmpty()) {
                    className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
            }
            try {
                Class<?> found = Class.forName(className.append("BindingImpl").toString());
                return ViewDataBinding.class.isAssignableFrom(found) ? found : null;
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }
}
