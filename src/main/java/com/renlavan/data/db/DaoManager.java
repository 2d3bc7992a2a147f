/*
 * Empty marker interface; DatabaseManager is its only shown implementer.
 */
package com.renlavan.data.db;

public interface DaoManager {

}
