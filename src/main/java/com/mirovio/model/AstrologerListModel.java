/*
 * Declares an empty model class that holds no fields or behaviour.
 */
package com.mirovio.model;

public class AstrologerListModel {

}
