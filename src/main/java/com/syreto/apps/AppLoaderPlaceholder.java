/*
 * An empty package-private class with no members or behavior.
 */
package com.syreto.apps;

class AppLoaderPlaceholder {
}
