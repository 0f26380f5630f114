/*
 * Empty package-private class with no members or behavior.
 */
package com.syreto.app.category;

class CategoryStub {
}
