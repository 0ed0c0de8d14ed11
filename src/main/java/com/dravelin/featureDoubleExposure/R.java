package com.dravelin.featureDoubleExposure;

public final class R {
   public static final class drawable {
      public static final int ic_toolbar_double_exposure_ct1 = 2131231001;
      public static final int ic_toolbar_double_exposure_ct2 = 2131231002;
      public static final int ic_toolbar_double_exposure_ct3 = 2131231003;
      public static final int ic_toolbar_double_exposure_ct4 = 2131231004;
      public static final int ic_toolbar_double_exposure_ct5 = 2131231005;
      public static final int ic_toolbar_double_exposure_hw1 = 2131231125;
      public static final int ic_toolbar_double_exposure_hw2 = 2131231126;
      public static final int ic_toolbar_double_exposure_hw3 = 2131231127;
      public static final int ic_toolbar_double_exposure_hw4 = 2131231128;
      public static final int ic_toolbar_double_exposure_hw5 = 2131231129;
      public static final int ic_toolbar_double_exposure_nt1 = 2131231455;
      public static final int ic_toolbar_double_exposure_nt2 = 2131231456;
      public static final int ic_toolbar_double_exposure_nt3 = 2131231457;
      public static final int ic_toolbar_double_exposure_nt4 = 2131231458;
      public static final int ic_toolbar_double_exposure_nt5 = 2131231459;
      public static final int ic_toolbar_double_exposure_sn1 = 2131231926;
      public static final int ic_toolbar_double_exposure_sn2 = 2131231927;
      public static final int ic_toolbar_double_exposure_sn3 = 2131231928;
      public static final int ic_toolbar_double_exposure_sn4 = 2131231929;
      public static final int ic_toolbar_double_exposure_sn5 = 2131231930;
      public static final int ic_toolbar_double_exposure_sn6 = 2131231931;
   }
}
