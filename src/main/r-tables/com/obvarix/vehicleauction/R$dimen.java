/*
 * Maps dimension names, a dp_ group followed by a font_ group, to int identifiers in public static
 * non-final fields that callers read by name. The fields are listed in the text order of their
 * names. The values mostly rise down the list but not everywhere, as the notes below trace.
 * Nothing should compute one id from another or from the digits in a name. The private constructor
 * blocks instances.
 */
package com.obvarix.vehicleauction;

public final class R$dimen {
  /**
   * dp_0 opens the dp_ run at 2131099792, and the run ends with dp_minus_8 at 2131100055.
   */
  public static int dp_0 = 2131099792;
  
  public static int dp_0_1 = 2131099793;
  
  public static int dp_0_3 = 2131099794;
  
  public static int dp_0_5 = 2131099795;
  
  public static int dp_1 = 2131099796;
  
  public static int dp_10 = 2131099797;
  
  /**
   * dp_100 holds 2131099798, one above dp_10 at 2131099797. Consecutive ids follow the list order
   * of the names and say nothing about how the named values relate.
   */
  public static int dp_100 = 2131099798;
  
  public static int dp_102 = 2131099799;
  
  public static int dp_104 = 2131099800;
  
  public static int dp_105 = 2131099801;
  
  public static int dp_106 = 2131099802;
  
  public static int dp_107 = 2131099803;
  
  public static int dp_108 = 2131099804;
  
  public static int dp_109 = 2131099805;
  
  public static int dp_10_4 = 2131099806;
  
  public static int dp_10_5 = 2131099807;
  
  public static int dp_11 = 2131099808;
  
  public static int dp_110 = 2131099809;
  
  public static int dp_112 = 2131099810;
  
  public static int dp_113 = 2131099811;
  
  public static int dp_115 = 2131099812;
  
  public static int dp_116 = 2131099813;
  
  public static int dp_117 = 2131099814;
  
  public static int dp_118 = 2131099815;
  
  public static int dp_119 = 2131099816;
  
  public static int dp_11_5 = 2131099817;
  
  public static int dp_12 = 2131099818;
  
  public static int dp_12_5 = 2131099819;
  
  public static int dp_120 = 2131099820;
  
  public static int dp_121 = 2131099821;
  
  public static int dp_122 = 2131099822;
  
  public static int dp_123 = 2131099823;
  
  public static int dp_124 = 2131099824;
  
  public static int dp_125 = 2131099825;
  
  public static int dp_126 = 2131099826;
  
  public static int dp_127 = 2131099827;
  
  public static int dp_128 = 2131099828;
  
  public static int dp_13 = 2131099829;
  
  /**
   * dp_130 holds 2131099831, which is not one above dp_128 (2131099828). The two numbers in
   * between belong to dp_13 and dp_13_5.
   */
  public static int dp_130 = 2131099831;
  
  public static int dp_131 = 2131099832;
  
  public static int dp_132 = 2131099833;
  
  public static int dp_133 = 2131099834;
  
  public static int dp_136 = 2131099835;
  
  public static int dp_138 = 2131099836;
  
  public static int dp_139 = 2131099837;
  
  /**
   * dp_13_5 is declared after dp_139 but holds 2131099830. That places it numerically right after
   * dp_13 (2131099829) and before dp_130 (2131099831), so here the value order and the list order
   * disagree.
   */
  public static int dp_13_5 = 2131099830;
  
  public static int dp_14 = 2131099838;
  
  public static int dp_140 = 2131099839;
  
  public static int dp_142 = 2131099840;
  
  public static int dp_145 = 2131099841;
  
  public static int dp_14_5 = 2131099842;
  
  public static int dp_15 = 2131099843;
  
  public static int dp_150 = 2131099844;
  
  public static int dp_153 = 2131099845;
  
  public static int dp_154 = 2131099846;
  
  public static int dp_15_5 = 2131099847;
  
  public static int dp_16 = 2131099848;
  
  /**
   * dp_160 holds 2131099850 and dp_16 holds 2131099848, because dp_16_5 takes 2131099849 even
   * though it is declared five fields later.
   */
  public static int dp_160 = 2131099850;
  
  public static int dp_161 = 2131099851;
  
  public static int dp_162 = 2131099852;
  
  public static int dp_165 = 2131099853;
  
  public static int dp_167 = 2131099854;
  
  /**
   * Like dp_13_5, this value falls between its own stem and the stem followed by a zero:
   * 2131099848 < 2131099849 < 2131099850.
   */
  public static int dp_16_5 = 2131099849;
  
  public static int dp_17 = 2131099855;
  
  public static int dp_170 = 2131099856;
  
  public static int dp_171 = 2131099857;
  
  public static int dp_173 = 2131099858;
  
  public static int dp_173_5 = 2131099859;
  
  public static int dp_175 = 2131099860;
  
  public static int dp_177 = 2131099861;
  
  /**
   * Unlike dp_16_5, dp_17_5 keeps its list position in value: 2131099862 comes after dp_177
   * (2131099861) and before dp_18 (2131099863). So the same name shape does not predict where the
   * value lands.
   */
  public static int dp_17_5 = 2131099862;
  
  public static int dp_18 = 2131099863;
  
  public static int dp_180 = 2131099864;
  
  public static int dp_185 = 2131099865;
  
  public static int dp_19 = 2131099866;
  
  public static int dp_190 = 2131099867;
  
  public static int dp_191_5 = 2131099868;
  
  public static int dp_193 = 2131099869;
  
  public static int dp_19_5 = 2131099870;
  
  public static int dp_1_5 = 2131099871;
  
  public static int dp_2 = 2131099872;
  
  public static int dp_20 = 2131099873;
  
  public static int dp_200 = 2131099874;
  
  public static int dp_205 = 2131099875;
  
  public static int dp_208 = 2131099876;
  
  public static int dp_20_5 = 2131099877;
  
  public static int dp_21 = 2131099878;
  
  public static int dp_210 = 2131099879;
  
  public static int dp_211 = 2131099880;
  
  public static int dp_217 = 2131099881;
  
  public static int dp_21_5 = 2131099882;
  
  public static int dp_22 = 2131099883;
  
  public static int dp_220 = 2131099884;
  
  public static int dp_221 = 2131099885;
  
  public static int dp_225 = 2131099886;
  
  public static int dp_22_5 = 2131099887;
  
  public static int dp_23 = 2131099888;
  
  public static int dp_230 = 2131099889;
  
  public static int dp_232 = 2131099890;
  
  public static int dp_233 = 2131099891;
  
  public static int dp_239 = 2131099892;
  
  public static int dp_23_5 = 2131099893;
  
  public static int dp_24 = 2131099894;
  
  public static int dp_240 = 2131099895;
  
  public static int dp_24_5 = 2131099896;
  
  public static int dp_25 = 2131099897;
  
  public static int dp_250 = 2131099898;
  
  public static int dp_25_5 = 2131099899;
  
  public static int dp_26 = 2131099900;
  
  public static int dp_261 = 2131099901;
  
  public static int dp_265 = 2131099902;
  
  public static int dp_266 = 2131099903;
  
  public static int dp_268 = 2131099904;
  
  public static int dp_27 = 2131099905;
  
  /**
   * dp_270 is 2131099907, two above dp_27 (2131099905), with dp_27_5 at 2131099906 in between
   * although it is declared after dp_276.
   */
  public static int dp_270 = 2131099907;
  
  public static int dp_272 = 2131099908;
  
  public static int dp_275 = 2131099909;
  
  public static int dp_276 = 2131099910;
  
  /**
   * Declared after dp_276 (2131099910), yet its value 2131099906 is lower than every dp_27x field.
   */
  public static int dp_27_5 = 2131099906;
  
  public static int dp_28 = 2131099911;
  
  public static int dp_280 = 2131099912;
  
  public static int dp_284 = 2131099913;
  
  public static int dp_285 = 2131099914;
  
  public static int dp_29 = 2131099915;
  
  public static int dp_290 = 2131099916;
  
  public static int dp_291 = 2131099917;
  
  public static int dp_294 = 2131099918;
  
  public static int dp_295 = 2131099919;
  
  public static int dp_297 = 2131099920;
  
  public static int dp_29_5 = 2131099921;
  
  public static int dp_2_5 = 2131099922;
  
  public static int dp_2_8 = 2131099923;
  
  public static int dp_3 = 2131099924;
  
  public static int dp_30 = 2131099925;
  
  public static int dp_300 = 2131099926;
  
  public static int dp_304 = 2131099927;
  
  public static int dp_307 = 2131099928;
  
  public static int dp_308 = 2131099929;
  
  public static int dp_309 = 2131099930;
  
  public static int dp_31 = 2131099931;
  
  public static int dp_310 = 2131099932;
  
  public static int dp_315 = 2131099933;
  
  public static int dp_319 = 2131099934;
  
  public static int dp_31_5 = 2131099935;
  
  public static int dp_32 = 2131099936;
  
  /**
   * dp_320 holds 2131099938, one above dp_32_5 (2131099937), which is declared later in the list.
   */
  public static int dp_320 = 2131099938;
  
  public static int dp_321 = 2131099939;
  
  public static int dp_323 = 2131099940;
  
  public static int dp_324 = 2131099941;
  
  public static int dp_325 = 2131099942;
  
  public static int dp_328 = 2131099943;
  
  public static int dp_32_5 = 2131099937;
  
  public static int dp_33 = 2131099944;
  
  public static int dp_330 = 2131099945;
  
  public static int dp_34 = 2131099946;
  
  public static int dp_346 = 2131099947;
  
  public static int dp_35 = 2131099948;
  
  public static int dp_350 = 2131099949;
  
  public static int dp_355 = 2131099950;
  
  public static int dp_36 = 2131099951;
  
  public static int dp_367 = 2131099952;
  
  public static int dp_36_5 = 2131099953;
  
  public static int dp_37 = 2131099954;
  
  /**
   * dp_370 holds 2131099956, one above dp_37_5 (2131099955), which sits directly after dp_37
   * (2131099954) in value.
   */
  public static int dp_370 = 2131099956;
  
  public static int dp_375 = 2131099957;
  
  public static int dp_377_5 = 2131099958;
  
  public static int dp_379 = 2131099959;
  
  /**
   * dp_37_3 and dp_37_5 share a stem but land apart: dp_37_5 is 2131099955 and this one is
   * 2131099960, after dp_379 (2131099959). The position of one suffixed field does not fix the
   * position of another.
   */
  public static int dp_37_3 = 2131099960;
  
  public static int dp_37_5 = 2131099955;
  
  public static int dp_38 = 2131099961;
  
  public static int dp_38_3 = 2131099962;
  
  public static int dp_39 = 2131099963;
  
  public static int dp_3_5 = 2131099964;
  
  public static int dp_4 = 2131099965;
  
  /**
   * dp_40 is 2131099967, two above dp_4 (2131099965), because dp_4_5 takes 2131099966.
   */
  public static int dp_40 = 2131099967;
  
  public static int dp_400 = 2131099968;
  
  public static int dp_407 = 2131099969;
  
  public static int dp_40_5 = 2131099970;
  
  public static int dp_41 = 2131099971;
  
  public static int dp_416 = 2131099972;
  
  public static int dp_42 = 2131099973;
  
  /**
   * dp_420 holds 2131099975, one above dp_42_5 (2131099974), which is listed later.
   */
  public static int dp_420 = 2131099975;
  
  public static int dp_421 = 2131099976;
  
  public static int dp_42_5 = 2131099974;
  
  public static int dp_43 = 2131099977;
  
  public static int dp_44 = 2131099978;
  
  public static int dp_44_5 = 2131099979;
  
  public static int dp_45 = 2131099980;
  
  public static int dp_450 = 2131099981;
  
  public static int dp_46 = 2131099982;
  
  public static int dp_47 = 2131099983;
  
  public static int dp_470 = 2131099984;
  
  public static int dp_48 = 2131099985;
  
  public static int dp_49 = 2131099986;
  
  /**
   * Declared after dp_49 (2131099986) but valued 2131099966, which places it between dp_4 and
   * dp_40.
   */
  public static int dp_4_5 = 2131099966;
  
  public static int dp_5 = 2131099987;
  
  public static int dp_50 = 2131099988;
  
  public static int dp_500 = 2131099989;
  
  public static int dp_50_5 = 2131099990;
  
  public static int dp_51 = 2131099991;
  
  public static int dp_51_5 = 2131099992;
  
  public static int dp_52 = 2131099993;
  
  public static int dp_52_5 = 2131099994;
  
  public static int dp_53 = 2131099995;
  
  public static int dp_54 = 2131099996;
  
  public static int dp_545 = 2131099997;
  
  public static int dp_55 = 2131099998;
  
  public static int dp_56 = 2131099999;
  
  /**
   * The dp_ values keep rising through this field, 2131100000, with no break around it.
   */
  public static int dp_57 = 2131100000;
  
  public static int dp_57_5 = 2131100001;
  
  public static int dp_58 = 2131100002;
  
  public static int dp_58_5 = 2131100003;
  
  public static int dp_5_5 = 2131100004;
  
  public static int dp_6 = 2131100005;
  
  public static int dp_60 = 2131100006;
  
  public static int dp_61 = 2131100007;
  
  public static int dp_62 = 2131100008;
  
  public static int dp_63 = 2131100009;
  
  public static int dp_64 = 2131100010;
  
  public static int dp_640 = 2131100011;
  
  public static int dp_65 = 2131100012;
  
  public static int dp_66 = 2131100013;
  
  public static int dp_67 = 2131100014;
  
  public static int dp_68 = 2131100015;
  
  public static int dp_69 = 2131100016;
  
  public static int dp_6_5 = 2131100017;
  
  public static int dp_6_7 = 2131100018;
  
  public static int dp_7 = 2131100019;
  
  public static int dp_70 = 2131100020;
  
  public static int dp_71 = 2131100021;
  
  public static int dp_72 = 2131100022;
  
  public static int dp_73 = 2131100023;
  
  public static int dp_74 = 2131100024;
  
  public static int dp_75 = 2131100025;
  
  public static int dp_76 = 2131100026;
  
  public static int dp_77 = 2131100027;
  
  public static int dp_78 = 2131100028;
  
  public static int dp_79 = 2131100029;
  
  public static int dp_79_5 = 2131100030;
  
  public static int dp_7_5 = 2131100031;
  
  public static int dp_8 = 2131100032;
  
  public static int dp_80 = 2131100033;
  
  public static int dp_81 = 2131100034;
  
  public static int dp_82 = 2131100035;
  
  public static int dp_84 = 2131100036;
  
  public static int dp_85 = 2131100037;
  
  public static int dp_86 = 2131100038;
  
  public static int dp_87 = 2131100039;
  
  public static int dp_8_5 = 2131100040;
  
  public static int dp_9 = 2131100041;
  
  public static int dp_90 = 2131100042;
  
  public static int dp_91 = 2131100043;
  
  public static int dp_92 = 2131100044;
  
  public static int dp_92_5 = 2131100045;
  
  public static int dp_93 = 2131100046;
  
  public static int dp_94 = 2131100047;
  
  public static int dp_95 = 2131100048;
  
  public static int dp_98 = 2131100049;
  
  public static int dp_99 = 2131100050;
  
  public static int dp_9_5 = 2131100051;
  
  /**
   * The dp_minus_ fields hold positive ids from 2131100052 to 2131100055 like the rest. The int is
   * only a key and carries no sign or size of its own.
   */
  public static int dp_minus_10 = 2131100052;
  
  public static int dp_minus_2 = 2131100053;
  
  public static int dp_minus_5 = 2131100054;
  
  public static int dp_minus_8 = 2131100055;
  
  /**
   * font_1 opens the font_ run at 2131100059, three numbers above dp_minus_8 (2131100055). The
   * values in between belong to no field of this class.
   */
  public static int font_1 = 2131100059;
  
  public static int font_10 = 2131100060;
  
  public static int font_11 = 2131100061;
  
  public static int font_12 = 2131100062;
  
  public static int font_13 = 2131100063;
  
  public static int font_14 = 2131100064;
  
  public static int font_15 = 2131100065;
  
  public static int font_16 = 2131100066;
  
  public static int font_17 = 2131100067;
  
  public static int font_18 = 2131100068;
  
  public static int font_19 = 2131100069;
  
  public static int font_20 = 2131100070;
  
  public static int font_21 = 2131100071;
  
  public static int font_22 = 2131100072;
  
  public static int font_23 = 2131100073;
  
  public static int font_24 = 2131100074;
  
  public static int font_25 = 2131100075;
  
  public static int font_26 = 2131100076;
  
  /**
   * font_26 is 2131100076 and font_30 is 2131100077. Consecutive ids count fields, not the numbers
   * in their names.
   */
  public static int font_30 = 2131100077;
  
  public static int font_32 = 2131100078;
  
  public static int font_35 = 2131100079;
  
  public static int font_40 = 2131100080;
  
  public static int font_5 = 2131100081;
  
  public static int font_50 = 2131100082;
  
  public static int font_59 = 2131100083;
  
  public static int font_6 = 2131100084;
  
  /**
   * font_62 is declared before font_6_5 and font_6_7 but holds 2131100087, above both of theirs
   * (2131100085 and 2131100086).
   */
  public static int font_62 = 2131100087;
  
  /**
   * Listed after font_62 yet lower in value, the same reversal the dp_ group shows for its
   * underscored names.
   */
  public static int font_6_5 = 2131100085;
  
  public static int font_6_7 = 2131100086;
  
  public static int font_7 = 2131100088;
  
  public static int font_75 = 2131100089;
  
  public static int font_8 = 2131100090;
  
  public static int font_8_5 = 2131100091;
  
  public static int font_9 = 2131100092;
  
  private R$dimen() {}
}
