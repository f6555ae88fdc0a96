package com.welrabex.community.adapters;

/** named only as the type of an unused field of WoDeZuJiActivity */
public class GroupRecyclerAdapter<T, G, C> {
}
