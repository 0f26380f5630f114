/*
 * Final class with no fields or methods; it carries no behavior.
 */
package com.syreto.hphtvlauncherex;

public final class LauncherStubs {
}
