package com.welrabex.community.test;

/** named only as a type argument of an unused field of WoDeZuJiActivity */
public class TeamViewHolder {
}
