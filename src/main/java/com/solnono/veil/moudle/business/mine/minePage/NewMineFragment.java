/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solnono.veil.moudle.business.mine.minePage;

class NewMineFragment{
}
