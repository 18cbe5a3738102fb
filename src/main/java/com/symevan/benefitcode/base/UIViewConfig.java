/*
 * Holds named compile-time constants and no behaviour: one string key, two int flags with the
 * values 1 and 0, and a run of int MARGIN_n fields that climbs by one from 0 to 350 and then adds
 * 400, 460 and 480. Nothing is computed or changed at run time, so there is no shared mutable
 * state and no call order to keep. Each field is a primitive or String set from a literal, so the
 * Java compiler copies its value into every class that reads it. A changed value therefore reaches
 * callers only once they are recompiled as well.
 */
package com.symevan.benefitcode.base;

/**
 * Only static final fields are declared, so callers read them as UIViewConfig.NAME without an
 * instance. The two layout flags are told apart by value alone, 1 for LINEAR_FLAG and 0 for
 * RELATIVE_FLAG. An int outside those two matches neither flag. Because 0 is also the default of
 * an int field that was never assigned, such a field reads as RELATIVE_FLAG.
 */
public class UIViewConfig {

    /**
     * The value spells the field's own name in capitals. As a constant string it is interned, so
     * every use of PAYMENT refers to one object. A string with the same letters built at run time
     * matches it through equals but not always through ==. Matching is case-sensitive, so
     * "payment" is not equal to it.
     */
    public static final String PAYMENT = "PAYMENT";

    /**
     *  线性布局 标记
     */
    public static final int LINEAR_FLAG = 1;
    /**
     * 相对布局 标记
     */
    public static final int RELATIVE_FLAG = 0;

    /**
     * From here each MARGIN_n holds exactly the number in its name, so callers may rely on
     * MARGIN_n == n. Changing one value would quietly break that rule for every caller that
     * assumes it. The flags share their numbers with this run: MARGIN_0 and RELATIVE_FLAG are both
     * 0, and MARGIN_1 and LINEAR_FLAG are both 1. Passing one where the other is meant compiles
     * and behaves identically.
     */
    public static final int MARGIN_0 = 0;
    public static final int MARGIN_1 = 1;
    public static final int MARGIN_2 = 2;
    public static final int MARGIN_3 = 3;
    public static final int MARGIN_4 = 4;
    public static final int MARGIN_5 = 5;
    public static final int MARGIN_6 = 6;
    public static final int MARGIN_7 = 7;
    public static final int MARGIN_8 = 8;
    public static final int MARGIN_9 = 9;
    public static final int MARGIN_10 = 10;
    public static final int MARGIN_11 = 11;
    public static final int MARGIN_12 = 12;
    public static final int MARGIN_13 = 13;
    public static final int MARGIN_14 = 14;
    public static final int MARGIN_15 = 15;
    public static final int MARGIN_16 = 16;
    public static final int MARGIN_17 = 17;
    public static final int MARGIN_18 = 18;
    public static final int MARGIN_19 = 19;
    public static final int MARGIN_20 = 20;
    public static final int MARGIN_21 = 21;
    public static final int MARGIN_22 = 22;
    public static final int MARGIN_23 = 23;
    public static final int MARGIN_24 = 24;
    public static final int MARGIN_25 = 25;
    public static final int MARGIN_26 = 26;
    public static final int MARGIN_27 = 27;
    public static final int MARGIN_28 = 28;
    public static final int MARGIN_29 = 29;
    public static final int MARGIN_30 = 30;
    public static final int MARGIN_31 = 31;
    public static final int MARGIN_32 = 32;
    public static final int MARGIN_33 = 33;
    public static final int MARGIN_34 = 34;
    public static final int MARGIN_35 = 35;
    public static final int MARGIN_36 = 36;
    public static final int MARGIN_37 = 37;
    public static final int MARGIN_38 = 38;
    public static final int MARGIN_39 = 39;
    public static final int MARGIN_40 = 40;
    public static final int MARGIN_41 = 41;
    public static final int MARGIN_42 = 42;
    public static final int MARGIN_43 = 43;
    public static final int MARGIN_44 = 44;
    public static final int MARGIN_45 = 45;
    public static final int MARGIN_46 = 46;
    public static final int MARGIN_47 = 47;
    public static final int MARGIN_48 = 48;
    public static final int MARGIN_49 = 49;
    /**
     * Sums of these names stay compile-time constants. For example, MARGIN_50 + MARGIN_20 is
     * folded to 70 before the program runs, so it can serve as a switch case label just as
     * MARGIN_70 can.
     */
    public static final int MARGIN_50 = 50;
    public static final int MARGIN_51 = 51;
    public static final int MARGIN_52 = 52;
    public static final int MARGIN_53 = 53;
    public static final int MARGIN_54 = 54;
    public static final int MARGIN_55 = 55;
    public static final int MARGIN_56 = 56;
    public static final int MARGIN_57 = 57;
    public static final int MARGIN_58 = 58;
    public static final int MARGIN_59 = 59;
    public static final int MARGIN_60 = 60;
    public static final int MARGIN_61 = 61;
    public static final int MARGIN_62 = 62;
    public static final int MARGIN_63 = 63;
    public static final int MARGIN_64 = 64;
    public static final int MARGIN_65 = 65;
    public static final int MARGIN_66 = 66;
    public static final int MARGIN_67 = 67;
    public static final int MARGIN_68 = 68;
    public static final int MARGIN_69 = 69;
    public static final int MARGIN_70 = 70;
    public static final int MARGIN_71 = 71;
    public static final int MARGIN_72 = 72;
    public static final int MARGIN_73 = 73;
    public static final int MARGIN_74 = 74;
    public static final int MARGIN_75 = 75;
    public static final int MARGIN_76 = 76;
    public static final int MARGIN_77 = 77;
    public static final int MARGIN_78 = 78;
    public static final int MARGIN_79 = 79;
    public static final int MARGIN_80 = 80;
    public static final int MARGIN_81 = 81;
    public static final int MARGIN_82 = 82;
    public static final int MARGIN_83 = 83;
    public static final int MARGIN_84 = 84;
    public static final int MARGIN_85 = 85;
    public static final int MARGIN_86 = 86;
    public static final int MARGIN_87 = 87;
    public static final int MARGIN_88 = 88;
    public static final int MARGIN_89 = 89;
    public static final int MARGIN_90 = 90;
    public static final int MARGIN_91 = 91;
    public static final int MARGIN_92 = 92;
    public static final int MARGIN_93 = 93;
    public static final int MARGIN_94 = 94;
    public static final int MARGIN_95 = 95;
    public static final int MARGIN_96 = 96;
    public static final int MARGIN_97 = 97;
    public static final int MARGIN_98 = 98;
    public static final int MARGIN_99 = 99;
    /**
     * Arithmetic on these is plain int arithmetic. MARGIN_100 / MARGIN_3 gives 33, because integer
     * division drops the remainder, and -MARGIN_100 gives -100. No negative value has a name of
     * its own, so negative values come from negation.
     */
    public static final int MARGIN_100 = 100;
    public static final int MARGIN_101 = 101;
    public static final int MARGIN_102 = 102;
    public static final int MARGIN_103 = 103;
    public static final int MARGIN_104 = 104;
    public static final int MARGIN_105 = 105;
    public static final int MARGIN_106 = 106;
    public static final int MARGIN_107 = 107;
    public static final int MARGIN_108 = 108;
    public static final int MARGIN_109 = 109;
    public static final int MARGIN_110 = 110;
    public static final int MARGIN_111 = 111;
    public static final int MARGIN_112 = 112;
    public static final int MARGIN_113 = 113;
    public static final int MARGIN_114 = 114;
    public static final int MARGIN_115 = 115;
    public static final int MARGIN_116 = 116;
    public static final int MARGIN_117 = 117;
    public static final int MARGIN_118 = 118;
    public static final int MARGIN_119 = 119;
    public static final int MARGIN_120 = 120;
    public static final int MARGIN_121 = 121;
    public static final int MARGIN_122 = 122;
    public static final int MARGIN_123 = 123;
    public static final int MARGIN_124 = 124;
    public static final int MARGIN_125 = 125;
    public static final int MARGIN_126 = 126;
    public static final int MARGIN_127 = 127;
    public static final int MARGIN_128 = 128;
    public static final int MARGIN_129 = 129;
    public static final int MARGIN_130 = 130;
    public static final int MARGIN_131 = 131;
    public static final int MARGIN_132 = 132;
    public static final int MARGIN_133 = 133;
    public static final int MARGIN_134 = 134;
    public static final int MARGIN_135 = 135;
    public static final int MARGIN_136 = 136;
    public static final int MARGIN_137 = 137;
    public static final int MARGIN_138 = 138;
    public static final int MARGIN_139 = 139;
    public static final int MARGIN_140 = 140;
    public static final int MARGIN_141 = 141;
    public static final int MARGIN_142 = 142;
    public static final int MARGIN_143 = 143;
    public static final int MARGIN_144 = 144;
    public static final int MARGIN_145 = 145;
    public static final int MARGIN_146 = 146;
    public static final int MARGIN_147 = 147;
    public static final int MARGIN_148 = 148;
    public static final int MARGIN_149 = 149;
    /**
     * The same number can be written several ways: MARGIN_150, MARGIN_100 + MARGIN_50 and 3 *
     * MARGIN_50 all fold to 150. Two switch case labels written in different ones of these forms
     * are duplicate labels, and the compiler rejects them.
     */
    public static final int MARGIN_150 = 150;
    public static final int MARGIN_151 = 151;
    public static final int MARGIN_152 = 152;
    public static final int MARGIN_153 = 153;
    public static final int MARGIN_154 = 154;
    public static final int MARGIN_155 = 155;
    public static final int MARGIN_156 = 156;
    public static final int MARGIN_157 = 157;
    public static final int MARGIN_158 = 158;
    public static final int MARGIN_159 = 159;
    public static final int MARGIN_160 = 160;
    public static final int MARGIN_161 = 161;
    public static final int MARGIN_162 = 162;
    public static final int MARGIN_163 = 163;
    public static final int MARGIN_164 = 164;
    public static final int MARGIN_165 = 165;
    public static final int MARGIN_166 = 166;
    public static final int MARGIN_167 = 167;
    public static final int MARGIN_168 = 168;
    public static final int MARGIN_169 = 169;
    public static final int MARGIN_170 = 170;
    public static final int MARGIN_171 = 171;
    public static final int MARGIN_172 = 172;
    public static final int MARGIN_173 = 173;
    public static final int MARGIN_174 = 174;
    public static final int MARGIN_175 = 175;
    public static final int MARGIN_176 = 176;
    public static final int MARGIN_177 = 177;
    public static final int MARGIN_178 = 178;
    public static final int MARGIN_179 = 179;
    public static final int MARGIN_180 = 180;
    public static final int MARGIN_181 = 181;
    public static final int MARGIN_182 = 182;
    public static final int MARGIN_183 = 183;
    public static final int MARGIN_184 = 184;
    public static final int MARGIN_185 = 185;
    public static final int MARGIN_186 = 186;
    public static final int MARGIN_187 = 187;
    public static final int MARGIN_188 = 188;
    public static final int MARGIN_189 = 189;
    public static final int MARGIN_190 = 190;
    public static final int MARGIN_191 = 191;
    public static final int MARGIN_192 = 192;
    public static final int MARGIN_193 = 193;
    public static final int MARGIN_194 = 194;
    public static final int MARGIN_195 = 195;
    public static final int MARGIN_196 = 196;
    public static final int MARGIN_197 = 197;
    public static final int MARGIN_198 = 198;
    public static final int MARGIN_199 = 199;
    /**
     * The largest name is MARGIN_480, so ordinary sums and products of these names sit far below
     * the int limit of 2147483647. Even MARGIN_200 * MARGIN_200 is only 40000, so overflow would
     * need much larger chains of multiplication.
     */
    public static final int MARGIN_200 = 200;
    public static final int MARGIN_201 = 201;
    public static final int MARGIN_202 = 202;
    public static final int MARGIN_203 = 203;
    public static final int MARGIN_204 = 204;
    public static final int MARGIN_205 = 205;
    public static final int MARGIN_206 = 206;
    public static final int MARGIN_207 = 207;
    public static final int MARGIN_208 = 208;
    public static final int MARGIN_209 = 209;
    public static final int MARGIN_210 = 210;
    public static final int MARGIN_211 = 211;
    public static final int MARGIN_212 = 212;
    public static final int MARGIN_213 = 213;
    public static final int MARGIN_214 = 214;
    public static final int MARGIN_215 = 215;
    public static final int MARGIN_216 = 216;
    public static final int MARGIN_217 = 217;
    public static final int MARGIN_218 = 218;
    public static final int MARGIN_219 = 219;
    public static final int MARGIN_220 = 220;
    public static final int MARGIN_221 = 221;
    public static final int MARGIN_222 = 222;
    public static final int MARGIN_223 = 223;
    public static final int MARGIN_224 = 224;
    public static final int MARGIN_225 = 225;
    public static final int MARGIN_226 = 226;
    public static final int MARGIN_227 = 227;
    public static final int MARGIN_228 = 228;
    public static final int MARGIN_229 = 229;
    public static final int MARGIN_230 = 230;
    public static final int MARGIN_231 = 231;
    public static final int MARGIN_232 = 232;
    public static final int MARGIN_233 = 233;
    public static final int MARGIN_234 = 234;
    public static final int MARGIN_235 = 235;
    public static final int MARGIN_236 = 236;
    public static final int MARGIN_237 = 237;
    public static final int MARGIN_238 = 238;
    public static final int MARGIN_239 = 239;
    public static final int MARGIN_240 = 240;
    public static final int MARGIN_241 = 241;
    public static final int MARGIN_242 = 242;
    public static final int MARGIN_243 = 243;
    public static final int MARGIN_244 = 244;
    public static final int MARGIN_245 = 245;
    public static final int MARGIN_246 = 246;
    public static final int MARGIN_247 = 247;
    public static final int MARGIN_248 = 248;
    public static final int MARGIN_249 = 249;
    public static final int MARGIN_250 = 250;
    public static final int MARGIN_251 = 251;
    public static final int MARGIN_252 = 252;
    public static final int MARGIN_253 = 253;
    public static final int MARGIN_254 = 254;
    public static final int MARGIN_255 = 255;
    public static final int MARGIN_256 = 256;
    public static final int MARGIN_257 = 257;
    public static final int MARGIN_258 = 258;
    public static final int MARGIN_259 = 259;
    public static final int MARGIN_260 = 260;
    public static final int MARGIN_261 = 261;
    public static final int MARGIN_262 = 262;
    public static final int MARGIN_263 = 263;
    public static final int MARGIN_264 = 264;
    public static final int MARGIN_265 = 265;
    public static final int MARGIN_266 = 266;
    public static final int MARGIN_267 = 267;
    public static final int MARGIN_268 = 268;
    public static final int MARGIN_269 = 269;
    public static final int MARGIN_270 = 270;
    public static final int MARGIN_271 = 271;
    public static final int MARGIN_272 = 272;
    public static final int MARGIN_273 = 273;
    public static final int MARGIN_274 = 274;
    public static final int MARGIN_275 = 275;
    public static final int MARGIN_276 = 276;
    public static final int MARGIN_277 = 277;
    public static final int MARGIN_278 = 278;
    public static final int MARGIN_279 = 279;
    public static final int MARGIN_280 = 280;
    public static final int MARGIN_281 = 281;
    public static final int MARGIN_282 = 282;
    public static final int MARGIN_283 = 283;
    public static final int MARGIN_284 = 284;
    public static final int MARGIN_285 = 285;
    public static final int MARGIN_286 = 286;
    public static final int MARGIN_287 = 287;
    public static final int MARGIN_288 = 288;
    public static final int MARGIN_289 = 289;
    public static final int MARGIN_290 = 290;
    public static final int MARGIN_291 = 291;
    public static final int MARGIN_292 = 292;
    public static final int MARGIN_293 = 293;
    public static final int MARGIN_294 = 294;
    public static final int MARGIN_295 = 295;
    public static final int MARGIN_296 = 296;
    public static final int MARGIN_297 = 297;
    public static final int MARGIN_298 = 298;
    public static final int MARGIN_299 = 299;
    public static final int MARGIN_300 = 300;
    public static final int MARGIN_301 = 301;
    public static final int MARGIN_302 = 302;
    public static final int MARGIN_303 = 303;
    public static final int MARGIN_304 = 304;
    public static final int MARGIN_305 = 305;
    public static final int MARGIN_306 = 306;
    public static final int MARGIN_307 = 307;
    public static final int MARGIN_308 = 308;
    public static final int MARGIN_309 = 309;
    public static final int MARGIN_310 = 310;
    public static final int MARGIN_311 = 311;
    public static final int MARGIN_312 = 312;
    public static final int MARGIN_313 = 313;
    public static final int MARGIN_314 = 314;
    public static final int MARGIN_315 = 315;
    public static final int MARGIN_316 = 316;
    public static final int MARGIN_317 = 317;
    public static final int MARGIN_318 = 318;
    public static final int MARGIN_319 = 319;
    public static final int MARGIN_320 = 320;
    public static final int MARGIN_321 = 321;
    public static final int MARGIN_322 = 322;
    public static final int MARGIN_323 = 323;
    public static final int MARGIN_324 = 324;
    public static final int MARGIN_325 = 325;
    public static final int MARGIN_326 = 326;
    public static final int MARGIN_327 = 327;
    public static final int MARGIN_328 = 328;
    public static final int MARGIN_329 = 329;
    public static final int MARGIN_330 = 330;
    public static final int MARGIN_331 = 331;
    public static final int MARGIN_332 = 332;
    public static final int MARGIN_333 = 333;
    public static final int MARGIN_334 = 334;
    public static final int MARGIN_335 = 335;
    public static final int MARGIN_336 = 336;
    public static final int MARGIN_337 = 337;
    public static final int MARGIN_338 = 338;
    public static final int MARGIN_339 = 339;
    public static final int MARGIN_340 = 340;
    public static final int MARGIN_341 = 341;
    public static final int MARGIN_342 = 342;
    public static final int MARGIN_343 = 343;
    public static final int MARGIN_344 = 344;
    public static final int MARGIN_345 = 345;
    public static final int MARGIN_346 = 346;
    public static final int MARGIN_347 = 347;
    public static final int MARGIN_348 = 348;
    public static final int MARGIN_349 = 349;
    /**
     * MARGIN_350 ends the run that climbs by one. After it, names exist only for 400, 460 and 480.
     * A value such as 360 or 470 has no constant, so a caller must write the literal or build it
     * from these names. For example, MARGIN_350 + MARGIN_10 gives 360.
     */
    public static final int MARGIN_350 = 350;

    /**
     * MARGIN_400 keeps the rule that the value equals the number in the name. The wider spacing
     * before the equals sign is layout only and changes nothing.
     */
    public static final int MARGIN_400          = 400;
    /**
     * MARGIN_460 lies 60 above MARGIN_400, so MARGIN_460 - MARGIN_400 is 60, the same as
     * MARGIN_60.
     */
    public static final int MARGIN_460          = 460;

    /**
     * MARGIN_480 is the largest value declared here. It is 20 above MARGIN_460 and equals 4 *
     * MARGIN_120, which folds to 480 at compile time like the other sums.
     */
    public static final int MARGIN_480          = 480;



}
