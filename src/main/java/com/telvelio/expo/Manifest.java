/*
 * Holds a custom permission name as a constant.
 */
package com.telvelio.expo;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.telvelio.expo.permission.C2D_MESSAGE";
    }
}
