/*
 * Declares ContacterManager, a public class that has no fields, constructors or methods.
 */
package com.solnono.veil.global.manager;

public class ContacterManager {

}
