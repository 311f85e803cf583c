package com.google.android.material.datepicker;

/** Stand-in for Material's RangeDateSelector as R8 named it (only passed along). */
public class k_2 {
}
