/*
 * Holds a flat set of public int constants, each named FLAG_ followed by the exact decimal value
 * it carries, with no methods and no state beyond these fixed values. Nothing in the class groups,
 * combines or checks them, so what a value means, and whether two may be used together, rests
 * entirely on the code that reads them.
 */
package app.constants;

/**
 * Every member is static, so the class only serves as a namespace and any instance would hold
 * nothing.
 */
public class AlignmentFlags {

    /**
     * Each name repeats its value, so changing a value without renaming the constant, or the
     * reverse, leaves a name that no longer matches what callers receive.
     */
    public static final int FLAG_4387 = 4387;
    public static final int FLAG_4388 = 4388;
    public static final int FLAG_4389 = 4389;
    public static final int FLAG_4390 = 4390;
    public static final int FLAG_4391 = 4391;
    public static final int FLAG_4392 = 4392;
    public static final int FLAG_4393 = 4393;

    /**
     * This run skips 4394 to 4399, so not every integer between the first and last flag has a
     * constant.
     */
    public static final int FLAG_4400 = 4400;
    public static final int FLAG_4401 = 4401;
    public static final int FLAG_4402 = 4402;
    public static final int FLAG_4403 = 4403;
    public static final int FLAG_4404 = 4404;
    public static final int FLAG_4405 = 4405;

    /**
     * 4406 has no constant, which leaves 4407 to 4409 as a short separate run.
     */
    public static final int FLAG_4407 = 4407;
    public static final int FLAG_4408 = 4408;
    public static final int FLAG_4409 = 4409;

    /**
     * Ten consecutive values, 4416 through 4425; 4410 to 4415 are not defined.
     */
    public static final int FLAG_4416 = 4416;
    public static final int FLAG_4417 = 4417;
    public static final int FLAG_4418 = 4418;
    public static final int FLAG_4419 = 4419;
    public static final int FLAG_4420 = 4420;
    public static final int FLAG_4421 = 4421;
    public static final int FLAG_4422 = 4422;
    public static final int FLAG_4423 = 4423;
    public static final int FLAG_4424 = 4424;
    public static final int FLAG_4425 = 4425;



    /**
     * From here the declarations alternate between a value from the 4432 run and an unrelated
     * value such as 1, 2 or 819, so source order does not follow numeric order; the 4432 run goes
     * 4432 to 4441 and then 4448 to 4457.
     */
    public static final int FLAG_1 = 1;
    public static final int FLAG_4432 = 4432;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4433 = 4433;
    public static final int FLAG_819 = 819;
    public static final int FLAG_4434 = 4434;
    public static final int FLAG_1365 = 1365;
    public static final int FLAG_4435 = 4435;
    public static final int FLAG_1638 = 1638;
    public static final int FLAG_4436 = 4436;
    public static final int FLAG_1911 = 1911;
    public static final int FLAG_4437 = 4437;
    public static final int FLAG_2184 = 2184;
    public static final int FLAG_4438 = 4438;
    public static final int FLAG_4369 = 4369;
    public static final int FLAG_4439 = 4439;
    public static final int FLAG_8738 = 8738;
    public static final int FLAG_4440 = 4440;
    public static final int FLAG_13107 = 13107;
    public static final int FLAG_4441 = 4441;
    public static final int FLAG_17476 = 17476;
    public static final int FLAG_4448 = 4448;
    public static final int FLAG_26214 = 26214;
    public static final int FLAG_4449 = 4449;
    public static final int FLAG_30583 = 30583;
    public static final int FLAG_4450 = 4450;
    public static final int FLAG_34952 = 34952;
    public static final int FLAG_4451 = 4451;
    public static final int FLAG_39321 = 39321;
    public static final int FLAG_4452 = 4452;
    /**
     * The pairing continues with 4370 to 4377 and 4384 to 4386, set beside the rest of the 4448
     * run and then 8226 to 8231; 4378 to 4383 have no constant.
     */
    public static final int FLAG_4370 = 4370;
    public static final int FLAG_4453 = 4453;
    public static final int FLAG_4371 = 4371;
    public static final int FLAG_4454 = 4454;
    public static final int FLAG_4372 = 4372;
    public static final int FLAG_4455 = 4455;
    public static final int FLAG_4373 = 4373;
    public static final int FLAG_4456 = 4456;
    public static final int FLAG_4374 = 4374;
    public static final int FLAG_4457 = 4457;
    public static final int FLAG_4375 = 4375;
    public static final int FLAG_8226 = 8226;
    public static final int FLAG_4376 = 4376;
    public static final int FLAG_8227 = 8227;
    public static final int FLAG_4377 = 4377;
    public static final int FLAG_8228 = 8228;
    public static final int FLAG_4384 = 4384;
    public static final int FLAG_8229 = 8229;
    public static final int FLAG_4385 = 4385;
    public static final int FLAG_8230 = 8230;
    public static final int FLAG_4386 = 4386;
    public static final int FLAG_8231 = 8231;

}
