/*
 * Holds the app's namespaced C2D_MESSAGE permission name as a string constant.
 */
package dalnotro.develop.guid.by.pokefind;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "dalnotro.develop.guid.by.pokefind.permission.C2D_MESSAGE";
    }
}
