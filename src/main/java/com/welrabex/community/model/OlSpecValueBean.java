package com.welrabex.community.model;

/**
 * A spec value of a refund order's goods line; the tree reads none of its fields.
 */
public class OlSpecValueBean {
}
