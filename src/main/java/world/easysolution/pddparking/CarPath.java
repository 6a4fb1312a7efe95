/*
 * Builds the route that one animated object follows on screen, chosen by an integer type code. The
 * constructor turns the code into a list of pixel points, either hard-coded fractions of the
 * display width or number pairs read through Utils from a named path text. It then chains
 * quadratic segments through them into an android.graphics.Path, measures that path with
 * PathMeasure, and splits its length into a fixed number of animation steps. Callers read the
 * path, the measure, the per-step length and the step count through getters, and drawCarPath
 * strokes the route in red or blue. All state is built once in the constructor; backgroundColor
 * and the reverse flag are side outputs that some types set.
 */
package world.easysolution.pddparking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import world.easysolution.pddparking.utils.Utils;

/**
 * Each instance holds one route for its whole life; pathType has no setter, so a different route
 * needs a new CarPath. Only the public int constants select points; any other value leaves the
 * point list empty, and the constructor then throws in smoothCurve.
 */
public class CarPath {
    /**
     * Codes 0 to 27 select routes built from hard-coded fractions of the display width in
     * fillCurvePoints. A value matters only as an equality key, so values must stay distinct; if
     * two constants shared a value, both branches would append their points to the same list.
     */
    public static final int PATH_TYPE_FROM_BOTTOM_TURN_RIGHT = 0;
    public static final int PATH_TYPE_FROM_BOTTOM_TURN_LEFT = 1;
    public static final int PATH_TYPE_FROM_BOTTOM_FORWARD = 2;
    public static final int PATH_TYPE_FROM_RIGHT_FORWARD = 3;
    public static final int PATH_TYPE_FROM_RIGHT_TURN_LEFT = 4;
    public static final int PATH_TYPE_FROM_RIGHT_TURN_RIGHT = 5;
    public static final int PATH_TYPE_FROM_TOP_FORWARD = 6;
    public static final int PATH_TYPE_FROM_TOP_TURN_LEFT = 7;
    public static final int PATH_TYPE_FROM_TOP_TURN_RIGHT = 8;
    public static final int PATH_TYPE_FROM_LEFT_FORWARD = 9;
    public static final int PATH_TYPE_FROM_LEFT_TURN_LEFT = 10;
    public static final int PATH_TYPE_FROM_LEFT_TURN_RIGHT = 11;
    public static final int PATH_TYPE_TRAM_FROM_BOTTOM_FORWARD = 12;
    public static final int PATH_TYPE_TRAM_FROM_TOP_FORWARD = 13;
    public static final int PATH_TYPE_TRAM_FROM_LEFT_FORWARD = 14;
    public static final int PATH_TYPE_TRAM_FROM_RIGHT_FORWARD = 15;
    public static final int PATH_TYPE_FROM_BOTTOM_TURN_RIGHT2 = 16;
    public static final int PATH_TYPE_FROM_BOTTOM_TURN_LEFT2 = 17;
    public static final int PATH_TYPE_FROM_TOP_TURN_LEFT2 = 18;
    public static final int PATH_TYPE_FROM_TOP_TURN_RIGHT2 = 19;
    public static final int PATH_TYPE_FROM_BOTTOM2_TURN_RIGHT = 20;
    public static final int PATH_TYPE_FROM_TOP2_TURN_RIGHT = 21;
    public static final int PATH_TYPE_FROM_BOTTOM2_FORWARD = 22;
    public static final int PATH_TYPE_FROM_TOP_TURN_RIGHT_Y = 23;
    public static final int PATH_TYPE_FROM_RIGHT_TURN_LEFT_Y = 24;
    public static final int PATH_TYPE_FROM_BOTTOM_TURN_RIGHT_Y = 25;
    public static final int PATH_TYPE_FROM_BOTTOM_TURN_LEFT_Y = 26;
    public static final int PATH_TYPE_FROM_TOP_TURN_LEFT_Y = 27;
    /**
     * Codes 50 to 66 continue the mixed set of hard-coded and file-based routes; the 40 to 49
     * block is declared further down, which does no harm because values are compared only with ==.
     */
    public static final int PATH_TYPE_FROM_BOTTOM_TURN_RIGHT0 = 50;
    public static final int PATH_TYPE_TRAM2_FROM_TOP_FORWARD = 51;
    public static final int PATH_TYPE_TRAM_FROM_BOTTOM2_TURN_LEFT = 52;
    public static final int PATH_TYPE_TRAM_FROM_RIGHT_FORWARD2 = 53;
    public static final int PATH_TYPE_FROM_LEFT2_TURN_LEFT = 54;
    public static final int PATH_TYPE_TRAIN2_FROM_LEFT_FORWARD = 55;
    public static final int PATH_TYPE_BOAT = 56;
    public static final int PATH_TYPE_TRAIN_ANGLE = 57;
    public static final int PATH_TYPE_TRAIN_CAR_TURN_RIGHT = 58;
    public static final int PATH_TYPE_TRAIN_CAR_ANGLE = 59;
    public static final int PATH_TYPE_TRAIN_ANGLE2 = 60;
    public static final int PATH_TYPE_PEDIASTRIAN_FROM_LEFT_FORWARD = 61;
    public static final int PATH_TYPE_FROM_RIGHT2_FORWARD = 62;
    public static final int PATH_TYPE_TRAM_CROSS = 63;
    public static final int PATH_TYPE_TRAM_FROM_TOP_TURN_RIGHT = 64;
    public static final int PATH_TYPE_FROM_TOP2_FORWARD = 65;
    public static final int PATH_TYPE_TRAM_FROM_BOTTOM_TURN_LEFT = 66;


    /**
     * Codes 40 to 43 and 49 are read from point data, while 44 to 48 are hard-coded (a train run,
     * two left turns, a pedestrian walk and two bottom-lane turns).
     */
    public static final int PATH_TYPE_PARKING_TOP_RIGHT = 40;
    public static final int PATH_TYPE_PARKING_BOTTOM_LEFT = 41;
    public static final int PATH_TYPE_ROUNDABOUT_BOTTOM_RIGHT = 42;
    public static final int PATH_TYPE_ROUNDABOUT_LEFT_FORWARD = 43;
    public static final int PATH_TYPE_TRAIN_FROM_LEFT_FORWARD = 44;
    public static final int PATH_TYPE_FROM_LEFT_TURN_LEFT2 = 45;
    public static final int PATH_TYPE_PEDIASTRIAN_FROM_BOTTOM = 46;
    public static final int PATH_TYPE_FROM_BOTTOM2_TURN_LEFT = 47;
    public static final int PATH_TYPE_FROM_BOTTOM2_TURN_RIGHT2 = 48;

    public static final int PATH_TYPE_TRAM_FROM_RIGHT_TURN_RIGHT = 49;

    /**
     * Codes 36 to 39 and 179 are short hard-coded routes; 179 is declared here though its value
     * lies among the parking codes.
     */
    public static final int PATH_TYPE_REPAIR_ROAD_TOP = 36;
    public static final int PATH_TYPE_REPAIR_ROAD_BOTTOM = 37;
    public static final int PATH_TYPE_REPAIR_ROAD_TRACKTOR = 38;
    public static final int PATH_TYPE_REPAIR_CAR20 = 179;
    public static final int PATH_TYPE_TRAM_T_FROM_BOTTOM_FORWARD = 39;


    /**
     * 150 and 220 are hard-coded straight horizontal runs that differ from
     * PATH_TYPE_TRAIN_FROM_LEFT_FORWARD only in their y fraction, 0.36 and 0.56 of the width
     * against 0.49.
     */
    public static final int PATH_TYPE_TRAIN2_FROM_LEFT_FORWARD2 = 150;
    public static final int PATH_TYPE_TRAIN_FROM_LEFT_FORWARD2 = 220;


    /**
     * Codes 32 to 35 put extra collinear points along each straight leg and cut the corner with a
     * short diagonal, so the quadratic smoothing gives a tighter bend than in the plain turns; see
     * their branches in fillCurvePoints.
     */
    public static final int PATH_TYPE_FROM_LEFT_TURN_LEFT_TRAFFIC_GUARD = 34;
    public static final int PATH_TYPE_FROM_TOP_TURN_LEFT_TRAFFIC_GUARD = 33;
    public static final int PATH_TYPE_FROM_RIGHT_TURN_LEFT_TRAFFIC_GUARD = 35;
    public static final int PATH_TYPE_FROM_BOTTOM_TURN_LEFT_TRAFFIC_GUARD = 32;

    /**
     * Codes 28 to 31 are hard-coded lanes set further right than the plain crossing routes; for
     * example the bottom-forward lane runs at x = 0.90 of the width against 0.57.
     */
    public static final int PATH_TYPE_FROM_LEFT_TURN_RIGHT_PARKING = 28;
    public static final int PATH_TYPE_FROM_LEFT_TURN_LEFT_PARKING = 29;
    public static final int PATH_TYPE_FROM_BOTTOM_FORWARD_PARKING = 30;
    public static final int PATH_TYPE_FROM_TOP_FORWARD_PARKING = 31;

    /**
     * 228 is a two-point route; with two points the smoothed curve stops at their midpoint, as
     * traced in getLastPoint.
     */
    public static final int PATH_TYPE_BUS_STOP = 228;


    /**
     * 237, 193 and 225 all read the same loop point data: 193 as stored, 225 backwards and 237
     * shifted 45 grid units left.
     */
    public static final int PATH_TYPE_PARKING57_LOOP = 237;

    public static final int PATH_TYPE_PARKING3_LOOP = 193;
    public static final int PATH_TYPE_PARKING3_LOOP2 = 225;

    /**
     * 159 to 162 each read their own point data; among them, only 161 gets the shared fYCarOffset
     * in fillCurvePoints.
     */
    public static final int PATH_TYPE_PARKING20_A = 159;
    public static final int PATH_TYPE_PARKING20_B = 160;
    public static final int PATH_TYPE_PARKING20_LOOP = 161;
    public static final int PATH_TYPE_PARKING20_DPS = 162;

    /**
     * 235 and 236 reuse the point data of 222 and 223, shifted 95 grid units right instead of 78;
     * 236 also sets the reverse flag.
     */
    public static final int PATH_TYPE_PARKING_57_A = 235;
    public static final int PATH_TYPE_PARKING_57_B = 236;

    public static final int PATH_TYPE_PARKING_57_DANGER_CAR = 238;

    /**
     * Codes 239 to 244 reuse point data of the 39, 41 and loop types, shifted 103 grid units right
     * (100 for 244), about 0.17 of the display width.
     */
    public static final int PATH_TYPE_PARKING_60_DPS1 = 242;
    public static final int PATH_TYPE_PARKING_60_A = 239;
    public static final int PATH_TYPE_PARKING_60_B = 240;
    public static final int PATH_TYPE_PARKING_60_C = 241;
    public static final int PATH_TYPE_PARKING_60_DPS2 = 243;
    public static final int PATH_TYPE_PARKING_60_DANGER_CAR = 244;

    public static final int PATH_TYPE_PARKING_77_A = 245;
    public static final int PATH_TYPE_PARKING_77_B = 246;

    /**
     * Codes from here on are mostly read through fillCurvePointsFromFile; the letter and DPS
     * suffixes decide which source name and offsets the matching branch passes on.
     */
    public static final int PATH_TYPE_PARKING_1_A = 67;
    public static final int PATH_TYPE_PARKING_1_B = 68;
    public static final int PATH_TYPE_PARKING_1_C = 69;

    public static final int PATH_TYPE_PARKING_2_B = 70;
    public static final int PATH_TYPE_PARKING_2_DPS = 71;

    public static final int PATH_TYPE_PARKING_3_A = 72;
    public static final int PATH_TYPE_PARKING_3_DPS = 73;

    public static final int PATH_TYPE_PARKING_4_A = 74;
    public static final int PATH_TYPE_PARKING_4_B = 75;
    public static final int PATH_TYPE_PARKING_4_C = 76;
    public static final int PATH_TYPE_PARKING_4_DPS = 77;
    public static final int PATH_TYPE_PARKING_4_DPS2 = 78;

    public static final int PATH_TYPE_PARKING_5_A = 79;
    public static final int PATH_TYPE_PARKING_5_B = 80;
    public static final int PATH_TYPE_PARKING_5_C = 81;
    public static final int PATH_TYPE_PARKING_5_DPS = 138;
    public static final int PATH_TYPE_PARKING_5_CAR_DANGER = 152;

    public static final int PATH_TYPE_PARKING_7_A = 82;
    public static final int PATH_TYPE_PARKING_7_B = 83;
    public static final int PATH_TYPE_PARKING_7_C = 84;

    public static final int PATH_TYPE_PARKING_8_A = 163;
    public static final int PATH_TYPE_PARKING_8_B = 164;

    public static final int PATH_TYPE_PARKING_9_A = 88;
    public static final int PATH_TYPE_PARKING_9_B = 165;
    public static final int PATH_TYPE_PARKING_9_DPS = 166;

    public static final int PATH_TYPE_PARKING_10_DPS = 139;
    public static final int PATH_TYPE_PARKING_10_A = 89;
    public static final int PATH_TYPE_PARKING_10_B = 90;
    public static final int PATH_TYPE_PARKING_10_C = 91;
    /**
     * 250 is hard-coded rather than read from data: a vertical line at x = 0.57 of the width that
     * runs from 0.3 of the width above the top edge.
     */
    public static final int PATH_TYPE_PARKING_10_TRAM = 250;

    public static final int PATH_TYPE_PARKING_11_A = 92;
    public static final int PATH_TYPE_PARKING_11_B = 93;
    public static final int PATH_TYPE_PARKING_11_C = 94;
    public static final int PATH_TYPE_PARKING_11_DPS = 140;

    public static final int PATH_TYPE_PARKING_12_A = 95;
    public static final int PATH_TYPE_PARKING_12_B = 96;

    public static final int PATH_TYPE_PARKING_13_A = 97;
    public static final int PATH_TYPE_PARKING_13_B = 98;
    public static final int PATH_TYPE_PARKING_13_C = 99;
    public static final int PATH_TYPE_PARKING_13_TRAM = 151;

    public static final int PATH_TYPE_PARKING_14_A = 100;
    public static final int PATH_TYPE_PARKING_14_B = 101;
    public static final int PATH_TYPE_PARKING_14_C = 102;
    public static final int PATH_TYPE_PARKING_14_CAR_DANGER = 153;

    public static final int PATH_TYPE_PARKING_16_A = 103;
    public static final int PATH_TYPE_PARKING_16_B = 104;
    public static final int PATH_TYPE_PARKING_16_C = 105;

    public static final int PATH_TYPE_PARKING_17_A = 106;
    public static final int PATH_TYPE_PARKING_17_B = 107;
    public static final int PATH_TYPE_PARKING_17_C = 108;
    public static final int PATH_TYPE_PARKING_17_DPS = 141;
    public static final int PATH_TYPE_PARKING_17_DPS2 = 142;

    public static final int PATH_TYPE_PARKING_18_A = 109;
    public static final int PATH_TYPE_PARKING_18_B = 110;
    public static final int PATH_TYPE_PARKING_18_C = 111;
    public static final int PATH_TYPE_PARKING_18_DPS = 143;
    public static final int PATH_TYPE_PARKING_18_CAR_DANGER = 167;

    public static final int PATH_TYPE_PARKING_19_A = 112;
    public static final int PATH_TYPE_PARKING_19_B = 113;
    public static final int PATH_TYPE_PARKING_19_C = 114;
    public static final int PATH_TYPE_PARKING_19_DPS = 144;
    public static final int PATH_TYPE_PARKING_19_DPS2 = 145;

    public static final int PATH_TYPE_PARKING_21_A = 118;
    public static final int PATH_TYPE_PARKING_21_B = 119;

    public static final int PATH_TYPE_PARKING_22_DPS = 146;

    public static final int PATH_TYPE_PARKING_23_A = 120;
    public static final int PATH_TYPE_PARKING_23_B = 121;
    public static final int PATH_TYPE_PARKING_23_C = 122;

    public static final int PATH_TYPE_PARKING_25_A = 123;
    public static final int PATH_TYPE_PARKING_25_B = 124;
    public static final int PATH_TYPE_PARKING_25_DPS = 147;

    public static final int PATH_TYPE_PARKING_26_A = 125;
    public static final int PATH_TYPE_PARKING_26_B = 126;
    public static final int PATH_TYPE_PARKING_26_C = 127;

    public static final int PATH_TYPE_PARKING_27_A = 128;
    public static final int PATH_TYPE_PARKING_27_B = 129;

    public static final int PATH_TYPE_PARKING_28_A = 130;
    public static final int PATH_TYPE_PARKING_28_B = 131;
    public static final int PATH_TYPE_PARKING_28_C = 132;
    public static final int PATH_TYPE_PARKING_28_CAR_DANGER = 154;

    public static final int PATH_TYPE_PARKING_29_A = 133;
    public static final int PATH_TYPE_PARKING_29_B = 134;
    public static final int PATH_TYPE_PARKING_29_C = 135;
    public static final int PATH_TYPE_PARKING_29_DPS = 148;

    public static final int PATH_TYPE_PARKING_30_A = 136;
    public static final int PATH_TYPE_PARKING_30_B = 137;
    public static final int PATH_TYPE_PARKING_30_DPS = 149;

    public static final int PATH_TYPE_PARKING_33_A = 155;
    public static final int PATH_TYPE_PARKING_33_B = 156;
    public static final int PATH_TYPE_PARKING_33_A_DPS = 158;
    public static final int PATH_TYPE_PARKING_33_PEDIASTRIAN_FROM_TOP_FORWARD = 157;

    public static final int PATH_TYPE_PARKING_35_A = 168;
    public static final int PATH_TYPE_PARKING_35_B = 169;
    public static final int PATH_TYPE_PARKING_35_C = 170;

    public static final int PATH_TYPE_PARKING_36_A = 171;
    public static final int PATH_TYPE_PARKING_36_DPS = 172;

    public static final int PATH_TYPE_PARKING_37_A = 173;
    public static final int PATH_TYPE_PARKING_37_DPS = 178;

    public static final int PATH_TYPE_PARKING_39_A = 180;
    public static final int PATH_TYPE_PARKING_39_B = 181;
    public static final int PATH_TYPE_PARKING_39_C = 182;
    public static final int PATH_TYPE_PARKING_39_DPS = 183;

    public static final int PATH_TYPE_PARKING_40_D = 184;
    public static final int PATH_TYPE_PARKING_40_DPS = 185;
    public static final int PATH_TYPE_PARKING_40_DPS2 = 186;

    public static final int PATH_TYPE_PARKING_41_A = 187;
    public static final int PATH_TYPE_PARKING_41_C = 188;
    public static final int PATH_TYPE_PARKING_41_DPS1 = 189;
    public static final int PATH_TYPE_PARKING_41_DPS2 = 190;

    public static final int PATH_TYPE_PARKING_42_A = 191;
    public static final int PATH_TYPE_PARKING_42_DPS = 192;

    public static final int PATH_TYPE_PARKING_44_A = 216;
    public static final int PATH_TYPE_PARKING_44_B = 217;
    public static final int PATH_TYPE_PARKING_44_C = 218;
    public static final int PATH_TYPE_PARKING_44_DPS = 219;

    public static final int PATH_TYPE_PARKING_45_A = 194;
    public static final int PATH_TYPE_PARKING_45_B = 195;

    public static final int PATH_TYPE_PARKING_46_A = 222;
    public static final int PATH_TYPE_PARKING_46_B = 223;
    /**
     * 224 is hard-coded: a horizontal walk at y = 0.62 of the width, entered from beyond the right
     * edge.
     */
    public static final int PATH_TYPE_PARKING_46_PEDIASTRIAN_FROM_RIGHT_LEFT = 224;


    public static final int PATH_TYPE_PARKING_47_A = 196;
    public static final int PATH_TYPE_PARKING_47_B = 197;

    public static final int PATH_TYPE_PARKING_48_A = 198;
    public static final int PATH_TYPE_PARKING_48_B = 199;
    public static final int PATH_TYPE_PARKING_48_DPS = 221;

    public static final int PATH_TYPE_PARKING_50_A = 200;
    public static final int PATH_TYPE_PARKING_50_B = 201;
    public static final int PATH_TYPE_PARKING_50_C = 202;
    /**
     * 229 reads its point data last pair first.
     */
    public static final int PATH_TYPE_PARKING_50_PEDIASTRIAN = 229;

    public static final int PATH_TYPE_PARKING_51_A = 203;
    public static final int PATH_TYPE_PARKING_51_B = 204;
    public static final int PATH_TYPE_PARKING_51_C = 205;
    public static final int PATH_TYPE_PARKING_51_DPS = 232;
    public static final int PATH_TYPE_PARKING_51_DPS2 = 233;

    public static final int PATH_TYPE_PARKING_52_A = 206;
    public static final int PATH_TYPE_PARKING_52_B = 207;
    public static final int PATH_TYPE_PARKING_52_DPS = 226;

    public static final int PATH_TYPE_PARKING_53_A = 208;
    public static final int PATH_TYPE_PARKING_53_B = 209;

    public static final int PATH_TYPE_PARKING_54_A = 210;
    public static final int PATH_TYPE_PARKING_54_B = 211;
    public static final int PATH_TYPE_PARKING_54_C = 212;

    public static final int PATH_TYPE_PARKING_55_A = 213;
    public static final int PATH_TYPE_PARKING_55_B = 214;
    public static final int PATH_TYPE_PARKING_55_C = 215;
    public static final int PATH_TYPE_PARKING_55_DPS = 230;
    public static final int PATH_TYPE_PARKING_55_DPS2 = 231;

    /**
     * 227 reads the shared loop data backwards, shifted 80 grid units right.
     */
    public static final int PATH_TYPE_PARKING_56_DANGER_CAR = 227;

    public static final int PATH_TYPE_PARKING_63_B = 251;
    public static final int PATH_TYPE_PARKING_63_DPS = 254;

    public static final int PATH_TYPE_PARKING_68_A = 252;
    public static final int PATH_TYPE_PARKING_68_DPS1 = 253;

    /**
     * 234 reuses the point data of 219, lowered by 320 grid units instead of 170.
     */
    public static final int PATH_TYPE_PARKING_70_DPS2 = 234;

    public static final int PATH_TYPE_PARKING_79_A = 247;
    public static final int PATH_TYPE_PARKING_79_B = 248;
    public static final int PATH_TYPE_PARKING_79_DPS = 249;

    /**
     * Selects one branch in fillCurvePoints; it is set only in the constructor and read back by
     * getPathType.
     */
    private int pathType = 0;

    /**
     * Raw points in screen pixels, in travel order. smoothCurve uses each one as a quadratic
     * control point, so the drawn curve passes near most of them without touching them.
     * fillCurvePoints fills the list once and nothing clears it, so a second fill would append.
     */
    private List<PointF> aPoints = new ArrayList<PointF>();
    /**
     * Set true by fillCurvePoints for some types, for example PATH_TYPE_PARKING_45_B, 46_B, 50_C
     * and 77_B; this class only exposes it through getReverse. It is separate from the
     * reverseOrder argument of fillCurvePointsFromFile, which changes point order instead.
     */
    private boolean reverse = false;
    /**
     * Smoothed route built by smoothCurve from aPoints; getPath hands out this same instance.
     */
    private Path ptCurve = new Path();
    /**
     * Measures ptCurve as an open path (forceClosed false), so the measured length has no closing
     * segment back to the start.
     */
    private PathMeasure pm;
    /**
     * Path length divided by currMaxAnimationStep, computed once; stepping along the path by this
     * distance reaches the end after currMaxAnimationStep steps.
     */
    private float fSegmentLen;
    /**
     * Base step count shared by all instances. It is static and not final, so changing it alters
     * the step count of instances built afterwards, but not of existing ones, since
     * currMaxAnimationStep copies it when the instance is created.
     */
    private static int iMaxAnimationStep = 60;
    /**
     * Step count for this route: 60 by default, 480 for PATH_TYPE_BOAT and 120 for PARKING3_LOOP,
     * PARKING_46_B and PARKING_50_C, so those routes split the same length into shorter steps.
     */
    private int currMaxAnimationStep = iMaxAnimationStep;
    /**
     * Must be set before fillCurvePoints runs, because each point computation looks up the default
     * display through it.
     */
    private Context context;

    /**
     * Side output: it stays 0 unless fillCurvePoints sets 1 (several parking types such as 4_A,
     * 28_C and 52_B) or 2 (PATH_TYPE_PARKING_44_C only); nothing in this class reads it.
     */
    public int backgroundColor = 0;

    /**
     * The order of steps matters. The context must be stored before fillCurvePoints, the points
     * must exist before smoothCurve, the curve must exist before PathMeasure, and the step count
     * must be final before the division that yields fSegmentLen. An unmatched pathType makes
     * smoothCurve throw IndexOutOfBoundsException.
     */
    public CarPath(Context context, int pathType) {
        this.context = context;
        this.pathType = pathType;
        // Appends the points for pathType to aPoints; for file-based types this parses numbers and
        // can throw NumberFormatException on a malformed token.
        fillCurvePoints();
        smoothCurve();
        // The length is measured once here; later changes to ptCurve through getPath or another
        // smoothCurve call do not update fSegmentLen.
        pm = new PathMeasure(ptCurve, false);
        // The multipliers change only the step count, not the path, so each step of these routes
        // covers a shorter distance.
        if (pathType == PATH_TYPE_BOAT) {
            currMaxAnimationStep = iMaxAnimationStep * 8;
        }

        // These checks are independent ifs, but pathType holds one value, so at most one
        // multiplier applies.
        if (pathType == PATH_TYPE_PARKING3_LOOP) {
            currMaxAnimationStep = iMaxAnimationStep * 2;
        }

        if (pathType == PATH_TYPE_PARKING_46_B) {
            currMaxAnimationStep = iMaxAnimationStep * 2;
        }

        if (pathType == PATH_TYPE_PARKING_50_C) {
            currMaxAnimationStep = iMaxAnimationStep * 2;
        }
        // Example: PATH_TYPE_FROM_BOTTOM_FORWARD on a 1080-pixel-wide display runs from y = 1080
        // to y = -54, a length of 1134, so each of the 60 steps is 18.9 pixels. A route with a
        // single point would measure 0 and give a step of 0.
        fSegmentLen = pm.getLength() / currMaxAnimationStep;


        // Both paints draw strokes only, with anti-aliasing, so drawCarPath outlines the route
        // without filling the area the curve encloses.
        paintBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlue.setStyle(Paint.Style.STROKE);

        paintRed = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRed.setStyle(Paint.Style.STROKE);

        // Only the display width is used here; the stroke scales with it, so the line keeps the
        // same size relative to the 600-unit grid the points use.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float screenWidth = display.getWidth();

        // Example: on a 1080-pixel-wide display the stroke is 7 × 1080 / 600 = 12.6 pixels; on a
        // 600-pixel-wide display it is exactly 7.
        float strokeWidth = 7.0f * screenWidth / 600.0f;
        paintBlue.setStrokeWidth(strokeWidth);
        // Dark blue is used when drawCarPath gets fromCar false; the dark red set below is used
        // for true.
        paintBlue.setColor(Color.rgb(0, 0, 155));

        paintRed.setStrokeWidth(strokeWidth);
        paintRed.setColor(Color.rgb(155, 0, 0));
    }

    /**
     * Public and non-final, so callers can restyle or replace them, and drawCarPath uses whatever
     * they hold at the time. They are declared after the constructor but are assigned inside it,
     * before the object can be used.
     */
    public Paint paintBlue;
    public Paint paintRed;

    /**
     * Returns the flag fillCurvePoints set for the type; it is not worked out from the point
     * order.
     */
    public boolean getReverse() {
        return reverse;
    }

    /**
     * Returns the last raw point, not where the curve ends, because the curve stops at the
     * midpoint of the last two points. For PATH_TYPE_BUS_STOP on a 1080-pixel display this returns
     * (756, 0), while the path ends at (756, 280.8). The list cannot be empty here, because
     * construction would have thrown.
     */
    public PointF getLastPoint() {
        return aPoints.get(aPoints.size() - 1);
    }

    /**
     * Returns the internal Path object itself, not a copy; a caller's changes to it show up in
     * later drawCarPath calls but do not change the stored per-step length.
     */
    public Path getPath() {
        return ptCurve;
    }

    /**
     * Distance in pixels per animation step, fixed in the constructor.
     */
    public float getSegmentLen() {
        return fSegmentLen;
    }

    /**
     * Step count after the per-type multiplier; times getSegmentLen it gives the path length
     * measured at construction.
     */
    public int getMaxAnimationStep() {
        return currMaxAnimationStep;
    }

    /**
     * The PathMeasure built over ptCurve; a caller can use it to get the position and tangent at a
     * distance along the route.
     */
    public PathMeasure getPathMeasure() {
        return pm;
    }

    /**
     * Appends points parsed from the text Utils.readTextFromAssetsFile returns for pathes/ plus
     * sFile. The text holds numbers separated by single spaces, read as x y pairs, and the offsets
     * are added in grid units before scaling. With reverseOrder the pairs are appended last pair
     * first. The token count must be even: an odd count makes the forward loop read past the
     * array, and two spaces in a row give an empty token that Float.parseFloat rejects.
     */
    public void fillCurvePointsFromFile(String sFile, float fXOffset, float fYOffset, boolean reverseOrder) {
        // The display is looked up on each call, so the points reflect the display width at the
        // time the route is built.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float screenWidth = display.getWidth();
        // Both scale factors come from getWidth, so y uses the same pixels per unit as x and the
        // 600-unit grid maps onto a square of width by width pixels.
        float screenHeight = display.getWidth();

        String[] sPoints = Utils.readTextFromAssetsFile(context, "pathes/" + sFile).split(" ");

        // coordinates in the file are on a 600-unit grid, scaled to the screen width
        float fX;
        float fY;
        // Forward order keeps the pairs as stored, so the route runs in the direction of the data
        // itself.
        if (!reverseOrder) {
            for (int i = 0; i < sPoints.length; i += 2) {
                // Worked example with fYCarOffset on a 1080-pixel display: the stored pair (300,
                // 752.36215) becomes (300, 300) after the offsets, then (0.5, 0.5) after the
                // division, and lands at (540, 540).
                fX = Float.parseFloat(sPoints[i]) + fXOffset;
                fX /= 600;

                // The y offset works in grid units before the division; an offset of 120 moves
                // every point down 0.2 of the width, 216 pixels on a 1080-pixel display.
                fY = Float.parseFloat(sPoints[i + 1]) + fYOffset;
                fY /= 600;

                aPoints.add(new PointF(fX * screenWidth, fY * screenHeight));
            }
        } else {
            // Starts at the last complete pair (index length - 2) and steps back two tokens at a
            // time, so pairs come in reverse order but x and y inside a pair keep their places.
            // Example: tokens 1 2 3 4 are added as (3, 4) and then (1, 2).
            for (int i = sPoints.length - 2; i >= 0; i -= 2) {
                fX = Float.parseFloat(sPoints[i]) + fXOffset;
                fX /= 600;

                fY = Float.parseFloat(sPoints[i + 1]) + fYOffset;
                fY /= 600;

                aPoints.add(new PointF(fX * screenWidth, fY * screenHeight));
            }
        }
    }

    /**
     * Overload that keeps the stored pair order.
     */
    public void fillCurvePointsFromFile(String sFile, float fXOffset, float fYOffset) {
        fillCurvePointsFromFile(sFile, fXOffset, fYOffset, false);
    }


    /**
     * Chooses points for pathType through a chain of independent if statements and appends them to
     * aPoints in screen pixels. File-based types hand off to fillCurvePointsFromFile with per-type
     * offsets; the others build points from fractions of the display width. Hard-coded routes
     * usually add a final point one step beyond an edge, because the smoothed curve ends halfway
     * between the last two points. Some branches also set reverse or backgroundColor.
     */
    public void fillCurvePoints() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float screenWidth = display.getWidth();
        // screenHeight holds the display width too, so every fraction below is a fraction of the
        // width on both axes.
        float screenHeight = display.getWidth();

        // One tenth of the width. Hard-coded routes place their final point this far past an edge,
        // so the curve end, halfway between the last two points, lands 0.05 of the width outside
        // that edge.
        float fCurrentStepX = 0.1f;
        float fCurrentStepY = 0.1f;

        // Added to the y of many file-based routes before the division by 600; it lifts points by
        // about 0.754 of the width, roughly 814 pixels on a 1080-pixel display. Several types add
        // a small correction to it, such as +140 or -80.
        float fYCarOffset = -452.36215f;

        // Most parking branches below differ only in the source name, the x and y offsets, the
        // order flag and the side flags they set; an offset of 0 uses the data as stored.
        if (pathType == PATH_TYPE_PARKING_1_A) {
            fillCurvePointsFromFile("parking1_path_a.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_PARKING_1_B) {
            fillCurvePointsFromFile("parking1_path_b.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_1_C) {
            fillCurvePointsFromFile("parking1_path_c.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_2_B) {
            fillCurvePointsFromFile("parking2_path_b.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_PARKING_2_DPS) {
            fillCurvePointsFromFile("parking2_path_dps.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_PARKING_3_A) {
            fillCurvePointsFromFile("parking3_path_a.path.txt", 0, fYCarOffset);

        }

        if (pathType == PATH_TYPE_PARKING_3_DPS) {
            fillCurvePointsFromFile("parking3_path_dps.path.txt", 0, fYCarOffset);

        }


        if (pathType == PATH_TYPE_PARKING3_LOOP) {
            // The loop data is used here with no offsets and in stored order; other loop and
            // danger-car types reuse it shifted or reversed.
            fillCurvePointsFromFile("parking3_path_loop.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING3_LOOP2) {
            // Same loop data read last pair first, so the route is traversed backwards; reverse is
            // not set.
            fillCurvePointsFromFile("parking3_path_loop.path.txt", 0, 0, true);

        }

        if (pathType == PATH_TYPE_PARKING_4_A) {
            fillCurvePointsFromFile("parking4_path_a.path.txt", 0, fYCarOffset);
            // backgroundColor 1 is set for 4_A and 4_C but not for 4_B or the two DPS types.
            backgroundColor = 1;
        }


        if (pathType == PATH_TYPE_PARKING_4_B) {
            fillCurvePointsFromFile("parking4_path_b.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING_4_C) {
            fillCurvePointsFromFile("parking4_path_c.path.txt", 0, fYCarOffset);
            backgroundColor = 1;
        }


        if (pathType == PATH_TYPE_PARKING_4_DPS) {
            fillCurvePointsFromFile("parking4_path_dps.path.txt", 0, fYCarOffset);

        }

        if (pathType == PATH_TYPE_PARKING_4_DPS2) {
            // Unlike 4_DPS, the second DPS route is used without fYCarOffset.
            fillCurvePointsFromFile("parking4_path_dps2.path.txt", 0, 0);

        }

        if (pathType == PATH_TYPE_PARKING_5_A) {
            fillCurvePointsFromFile("parking5_path_1.path.txt", 0, 0);
            backgroundColor = 1;
        }
        if (pathType == PATH_TYPE_PARKING_5_B) {
            fillCurvePointsFromFile("parking5_path_2.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_5_C) {
            fillCurvePointsFromFile("parking5_path_3.path.txt", 0, 0);
            backgroundColor = 1;

        }

        if (pathType == PATH_TYPE_PARKING_5_DPS) {
            fillCurvePointsFromFile("parking5_path_dps.path.txt", 0, 0);
        }

        // This data is reused by PATH_TYPE_PARKING_28_CAR_DANGER, backwards and with offsets.
        if (pathType == PATH_TYPE_PARKING_5_CAR_DANGER) {
            fillCurvePointsFromFile("parking5_path_car_danger.path.txt", 0, 0);
        }


        if (pathType == PATH_TYPE_PARKING_7_A) {
            fillCurvePointsFromFile("parking7_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_7_B) {
            // Among the three 7 routes, only 7_B takes fYCarOffset.
            fillCurvePointsFromFile("parking7_path_2.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING_7_C) {
            fillCurvePointsFromFile("parking7_path_3.path.txt", 0, 0);
        }

        if (pathType == PATH_TYPE_PARKING_9_A) {
            fillCurvePointsFromFile("parking9_path_1.path.txt", 0, 0);

        }

        if (pathType == PATH_TYPE_PARKING_9_DPS) {
            fillCurvePointsFromFile("parking9_path_dps.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_10_A) {
            fillCurvePointsFromFile("parking10_path_1.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_10_B) {
            fillCurvePointsFromFile("parking10_path_2.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_10_C) {
            fillCurvePointsFromFile("parking10_path_3.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_10_DPS) {
            fillCurvePointsFromFile("parking10_path_dps.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_PARKING_10_TRAM) {
            // A vertical line at x = 0.57 of the width. On a 1080-pixel display the curve starts
            // at y = -324 and ends at the midpoint of the last two points, y = 1350.
            aPoints.add(new PointF(screenWidth * 0.57f, -screenHeight * fCurrentStepY * 3));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight + screenHeight * fCurrentStepY));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight + screenHeight * fCurrentStepY * 4));
        }




        if (pathType == PATH_TYPE_PARKING_11_A) {
            fillCurvePointsFromFile("parking11_path_1.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_11_B) {
            fillCurvePointsFromFile("parking11_path_2.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_11_C) {
            fillCurvePointsFromFile("parking11_path_3.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_11_DPS) {
            // Reuses the data of PATH_TYPE_PARKING_10_DPS, lowered 140 grid units, so the whole
            // route sits 0.233 of the width, about 252 pixels at 1080, below that one.
            fillCurvePointsFromFile("parking10_path_dps.path.txt", 0, fYCarOffset + 140);
        }




        if (pathType == PATH_TYPE_PARKING_12_A) {
            fillCurvePointsFromFile("parking12_path_1.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_12_B) {
            fillCurvePointsFromFile("parking12_path_2.path.txt", 0, fYCarOffset);
        }


        if (pathType == PATH_TYPE_PARKING_13_A) {
            fillCurvePointsFromFile("parking13_path_1.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING_13_B) {
            fillCurvePointsFromFile("parking13_path_2.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_13_C) {
            fillCurvePointsFromFile("parking13_path_3.path.txt", 0, fYCarOffset);

        }

        if (pathType == PATH_TYPE_PARKING_13_TRAM) {
            // Reuses the data of PATH_TYPE_TRAM_CROSS, raised 20 more grid units, about 36 pixels
            // at 1080.
            fillCurvePointsFromFile("path_tram_cross.path.txt", 0, fYCarOffset - 20);

        }

        if (pathType == PATH_TYPE_PARKING_14_A) {
            fillCurvePointsFromFile("parking14_path_1.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_14_B) {
            fillCurvePointsFromFile("parking14_path_2.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_14_C) {
            fillCurvePointsFromFile("parking14_path_3.path.txt", 0, 0);
        }

        if (pathType == PATH_TYPE_PARKING_14_CAR_DANGER) {
            fillCurvePointsFromFile("parking14_path_car_danger.path.txt", 0, 0);
        }

        if (pathType == PATH_TYPE_PARKING_18_CAR_DANGER) {
            fillCurvePointsFromFile("parking18_path_car_danger.path.txt", 0, 0);
        }

        if (pathType == PATH_TYPE_PARKING_16_A) {
            fillCurvePointsFromFile("parking16_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_16_B) {
            fillCurvePointsFromFile("parking16_path_2.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_16_C) {
            fillCurvePointsFromFile("parking16_path_3.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_17_A) {
            fillCurvePointsFromFile("parking17_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_17_B) {
            fillCurvePointsFromFile("parking17_path_2.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_17_C) {
            fillCurvePointsFromFile("parking17_path_3.path.txt", 0, 0);
        }

        if (pathType == PATH_TYPE_PARKING_17_DPS) {
            fillCurvePointsFromFile("parking17_path_dps.path.txt", 0, 0);
        }

        if (pathType == PATH_TYPE_PARKING_17_DPS2) {
            fillCurvePointsFromFile("parking17_path_dps2.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_18_A) {
            fillCurvePointsFromFile("parking18_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_18_B) {
            fillCurvePointsFromFile("parking18_path_2.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_18_C) {
            fillCurvePointsFromFile("parking18_path_3.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_18_DPS) {
            // Reuses the 17_DPS2 data moved 34 grid units left, about 61 pixels on a 1080-pixel
            // display.
            fillCurvePointsFromFile("parking17_path_dps2.path.txt", -34, 0);
        }
        if (pathType == PATH_TYPE_PARKING_19_A) {
            fillCurvePointsFromFile("parking19_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_19_B) {
            fillCurvePointsFromFile("parking19_path_2.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_19_C) {
            fillCurvePointsFromFile("parking19_path_3.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_19_DPS) {
            // Reuses the 3_DPS data 10 units lower; 30_DPS further down reuses the same data 20
            // units lower.
            fillCurvePointsFromFile("parking3_path_dps.path.txt", 0, fYCarOffset + 10);
        }
        if (pathType == PATH_TYPE_PARKING_19_DPS2) {
            // 19_DPS2 has its own data, placed 20 units below fYCarOffset.
            fillCurvePointsFromFile("parking19_path_dps2.path.txt", 0, fYCarOffset + 20);
        }

        if (pathType == PATH_TYPE_PARKING_21_A) {
            fillCurvePointsFromFile("parking21_path_1.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_21_B) {
            fillCurvePointsFromFile("parking21_path_2.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_22_DPS) {
            fillCurvePointsFromFile("parking22_path_dps.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_23_A) {
            fillCurvePointsFromFile("parking23_path_1.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING_23_B) {
            fillCurvePointsFromFile("parking23_path_2.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING_23_C) {
            fillCurvePointsFromFile("parking23_path_3.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING_25_A) {
            fillCurvePointsFromFile("parking25_path_1.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_25_B) {
            fillCurvePointsFromFile("parking25_path_2.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_25_DPS) {
            // Reuses the 22_DPS data moved 97 units left and 60 units down, about 175 and 108
            // pixels at 1080.
            fillCurvePointsFromFile("parking22_path_dps.path.txt", -97, 60);
        }

        if (pathType == PATH_TYPE_PARKING_26_A) {
            fillCurvePointsFromFile("parking26_path_1.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_26_B) {
            fillCurvePointsFromFile("parking26_path_2.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_26_C) {
            fillCurvePointsFromFile("parking26_path_3.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_27_A) {
            fillCurvePointsFromFile("parking27_path_1.path.txt", 0, 0);
        }

        if (pathType == PATH_TYPE_PARKING_27_B) {
            fillCurvePointsFromFile("parking27_path_2.path.txt", 0, fYCarOffset);
        }


        if (pathType == PATH_TYPE_PARKING_28_A) {
            fillCurvePointsFromFile("parking28_path_1.path.txt", 0, 0);
            backgroundColor = 1;
        }
        if (pathType == PATH_TYPE_PARKING_28_B) {
            fillCurvePointsFromFile("parking28_path_2.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_28_C) {
            fillCurvePointsFromFile("parking28_path_3.path.txt", 0, 0);
            backgroundColor = 1;
        }
        if (pathType == PATH_TYPE_PARKING_28_CAR_DANGER) {
            // Takes the 5_CAR_DANGER data last pair first and moves it 330 units left and 280
            // down, so the same shape runs backwards at another place on screen.
            fillCurvePointsFromFile("parking5_path_car_danger.path.txt", -330, 280, true);
        }
        if (pathType == PATH_TYPE_PARKING_29_A) {
            fillCurvePointsFromFile("parking29_path_1.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_29_B) {
            fillCurvePointsFromFile("parking29_path_2.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING_29_C) {
            fillCurvePointsFromFile("parking29_path_3.path.txt", 0, 0);

        }

        if (pathType == PATH_TYPE_PARKING_29_DPS) {
            // The same data is reused by PATH_TYPE_PARKING_55_DPS 20 units lower (+140 against
            // +120).
            fillCurvePointsFromFile("parking29_path_dps.path.txt", 0, fYCarOffset + 120);
        }
        if (pathType == PATH_TYPE_PARKING_30_A) {
            fillCurvePointsFromFile("parking30_path_1.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_PARKING_30_B) {
            fillCurvePointsFromFile("parking30_path_2.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_PARKING_30_DPS) {
            fillCurvePointsFromFile("parking3_path_dps.path.txt", 0, fYCarOffset + 20);
        }

        if (pathType == PATH_TYPE_PARKING_33_A) {
            fillCurvePointsFromFile("parking33_path_1.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_33_B) {
            fillCurvePointsFromFile("parking33_path_2.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_33_PEDIASTRIAN_FROM_TOP_FORWARD) {
            // A vertical walk at x = 0.3 of the width, starting a third of the width above the
            // top; the curve ends halfway between the last two points, 0.375 of the width down.
            aPoints.add(new PointF(screenWidth * 0.3f, -screenHeight / 3));
            aPoints.add(new PointF(screenWidth * 0.3f, screenHeight / 4));
            aPoints.add(new PointF(screenWidth * 0.3f, screenHeight / 2));
        }
        if (pathType == PATH_TYPE_PARKING_33_A_DPS) {
            fillCurvePointsFromFile("parking33_path_dps.path.txt", 0, 0);
        }

        if (pathType == PATH_TYPE_PARKING_35_A) {
            fillCurvePointsFromFile("parking35_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_35_B) {
            fillCurvePointsFromFile("parking35_path_2.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING_35_C) {
            fillCurvePointsFromFile("parking35_path_3.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_36_A) {
            fillCurvePointsFromFile("parking36_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_36_DPS) {
            // Same data as 36_A lowered 110 grid units, about 198 pixels at 1080.
            fillCurvePointsFromFile("parking36_path_1.path.txt", 0, 110);
        }


        if (pathType == PATH_TYPE_PARKING_37_A) {
            fillCurvePointsFromFile("parking37_path_1.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_37_DPS) {
            // Among the 37 types, only the DPS route takes fYCarOffset.
            fillCurvePointsFromFile("parking37_path_dps.path.txt", 0, fYCarOffset);
        }


        if (pathType == PATH_TYPE_PARKING_39_A) {
            fillCurvePointsFromFile("parking39_path_1.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_39_B) {
            fillCurvePointsFromFile("parking39_path_2.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_39_C) {
            fillCurvePointsFromFile("parking39_path_3.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_39_DPS) {
            fillCurvePointsFromFile("parking39_path_dps.path.txt", 0, fYCarOffset);
        }


        if (pathType == PATH_TYPE_PARKING_40_D) {
            fillCurvePointsFromFile("parking40_path_4.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_40_DPS) {
            fillCurvePointsFromFile("parking40_path_dps.path.txt", 0, fYCarOffset + 120);
        }
        if (pathType == PATH_TYPE_PARKING_40_DPS2) {
            fillCurvePointsFromFile("parking40_path_dps2.path.txt", 0, fYCarOffset);
        }


        if (pathType == PATH_TYPE_PARKING_41_A) {
            fillCurvePointsFromFile("parking41_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_41_C) {
            fillCurvePointsFromFile("parking41_path_3.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_41_DPS1) {
            fillCurvePointsFromFile("parking41_path_dps1.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING_41_DPS2) {
            // Reuses the 39_DPS data raised 80 more units; 60_DPS2 uses the same shift plus 103
            // units to the right.
            fillCurvePointsFromFile("parking39_path_dps.path.txt", 0, fYCarOffset - 80);

        }


        if (pathType == PATH_TYPE_PARKING_42_A) {
            fillCurvePointsFromFile("parking42_path_1.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING_42_DPS) {
            fillCurvePointsFromFile("parking42_path_dps.path.txt", 0, fYCarOffset);


        }
        if (pathType == PATH_TYPE_PARKING_44_A) {
            fillCurvePointsFromFile("parking44_path_1.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_44_B) {
            fillCurvePointsFromFile("parking44_path_2.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING_44_C) {
            fillCurvePointsFromFile("parking44_path_3.path.txt", 0, 0);
            // The only type that sets backgroundColor to 2.
            backgroundColor = 2;
        }
        if (pathType == PATH_TYPE_PARKING_44_DPS) {
            // Moved 10 units left and 170 down; 70_DPS2 uses the same data lowered 320 instead.
            fillCurvePointsFromFile("parking44_path_dps.path.txt", -10, 170);

        }


        if (pathType == PATH_TYPE_PARKING20_A) {
            fillCurvePointsFromFile("parking20_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING20_B) {
            fillCurvePointsFromFile("parking20_path_2.path.txt", 0, 0);

        }
        if (pathType == PATH_TYPE_PARKING20_LOOP) {
            fillCurvePointsFromFile("parking20_path_loop.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_PARKING20_DPS) {
            fillCurvePointsFromFile("parking20_path_dps.path.txt", 0, 0);

        }


        if (pathType == PATH_TYPE_PARKING_8_A) {
            fillCurvePointsFromFile("parking8_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_8_B) {
            fillCurvePointsFromFile("parking8_path_2.path.txt", 0, fYCarOffset);

        }

        if (pathType == PATH_TYPE_PARKING_9_B) {
            fillCurvePointsFromFile("parking9_path_2.path.txt", 0, fYCarOffset);
        }


        if (pathType == PATH_TYPE_PARKING_45_A) {
            // Both 45 routes are lowered 20 grid units; only 45_B sets reverse.
            fillCurvePointsFromFile("parking45_path_1.path.txt", 0, 20);
        }
        if (pathType == PATH_TYPE_PARKING_45_B) {
            fillCurvePointsFromFile("parking45_path_2.path.txt", 0, 20);
            // reverse is set here without reversing point order; 51_C does both, and
            // PARKING3_LOOP2 reverses the order only.
            reverse = true;
        }

        if (pathType == PATH_TYPE_PARKING_46_A) {
            // The 46 routes shift this data 78 units right, the 47 routes use it unshifted and the
            // 57 routes shift it 95; all are lowered 100 units.
            fillCurvePointsFromFile("parking46_path_1.path.txt", 78, 100);
        }
        if (pathType == PATH_TYPE_PARKING_46_B) {
            fillCurvePointsFromFile("parking46_path_2.path.txt", 78, 100);
            reverse = true;
        }
        if (pathType == PATH_TYPE_PARKING_46_PEDIASTRIAN_FROM_RIGHT_LEFT) {
            // A horizontal walk at y = 0.62 of the width, entering 0.1 of the width past the right
            // edge; since the last point is on the left edge, the curve stops halfway, at x = 0.5
            // of the width.
            aPoints.add(new PointF(screenWidth * 1.1f, screenHeight * 0.62f));
            aPoints.add(new PointF(screenWidth * 1.0f, screenHeight * 0.62f));
            aPoints.add(new PointF(screenWidth * 0f, screenHeight * 0.62f));
        }

        if (pathType == PATH_TYPE_PARKING_47_A) {
            fillCurvePointsFromFile("parking46_path_1.path.txt", 0, 100);
        }

        if (pathType == PATH_TYPE_PARKING_47_B) {
            fillCurvePointsFromFile("parking46_path_2.path.txt", 0, 100);
            reverse = true;
        }

        if (pathType == PATH_TYPE_PARKING_48_A) {
            fillCurvePointsFromFile("parking48_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_48_B) {
            fillCurvePointsFromFile("parking48_path_2.path.txt", 0, 0);
            reverse = true;
        }
        if (pathType == PATH_TYPE_PARKING_48_DPS) {
            // 48_DPS is raised 80 units beyond fYCarOffset, the same correction 41_DPS2 uses.
            fillCurvePointsFromFile("parking48_path_dps.path.txt", 0, fYCarOffset - 80);
        }


        if (pathType == PATH_TYPE_PARKING_50_A) {
            fillCurvePointsFromFile("parking50_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_50_B) {
            fillCurvePointsFromFile("parking50_path_2.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_50_C) {
            fillCurvePointsFromFile("parking50_path_3.path.txt", 0, 0);
            reverse = true;
        }


        if (pathType == PATH_TYPE_PARKING_51_A) {
            fillCurvePointsFromFile("parking51_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_51_B) {
            fillCurvePointsFromFile("parking51_path_2.path.txt", 0, 0);
            backgroundColor = 1;
        }
        if (pathType == PATH_TYPE_PARKING_51_C) {
            // Reads the data backwards and sets reverse as well; 52_B and 53_B do the same and
            // also set backgroundColor 1.
            fillCurvePointsFromFile("parking51_path_3.path.txt", 0, 0, true);
            reverse = true;
        }
        if (pathType == PATH_TYPE_PARKING_51_DPS) {
            // 51_DPS and 52_DPS reuse the 5_DPS data at different offsets, (-130, 80) and (-75,
            // 95) grid units.
            fillCurvePointsFromFile("parking5_path_dps.path.txt", -130, 80);

        }
        if (pathType == PATH_TYPE_PARKING_51_DPS2) {
            // Moved 20 units right and 10 units up.
            fillCurvePointsFromFile("parking51_path_dps2.path.txt", 20, -10);

        }


        if (pathType == PATH_TYPE_PARKING_52_A) {
            fillCurvePointsFromFile("parking52_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_52_B) {
            fillCurvePointsFromFile("parking52_path_2.path.txt", 0, 0, true);
            reverse = true;
            backgroundColor = 1;
        }
        if (pathType == PATH_TYPE_PARKING_52_DPS) {
            fillCurvePointsFromFile("parking5_path_dps.path.txt", -75, 95);
        }

        if (pathType == PATH_TYPE_PARKING_53_A) {
            // Both 53 routes use the same offsets, 10 units right and 10 up, so they line up; 53_B
            // also reads its data backwards.
            fillCurvePointsFromFile("parking53_path_1.path.txt", 10, -10);
        }
        if (pathType == PATH_TYPE_PARKING_53_B) {
            fillCurvePointsFromFile("parking53_path_2.path.txt", 10, -10, true);
            reverse = true;
            backgroundColor = 1;
        }


        if (pathType == PATH_TYPE_PARKING_54_A) {
            fillCurvePointsFromFile("parking54_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_54_B) {
            fillCurvePointsFromFile("parking54_path_2.path.txt", 0, 0);
            reverse = true;
        }
        if (pathType == PATH_TYPE_PARKING_54_C) {
            fillCurvePointsFromFile("parking54_path_3.path.txt", 0, 0);
            reverse = true;
        }
        if (pathType == PATH_TYPE_PARKING_55_A) {
            // All three 55 routes share a +30 correction on fYCarOffset; only 55_C sets reverse.
            fillCurvePointsFromFile("parking55_path_1.path.txt", 0, fYCarOffset + 30);
        }
        if (pathType == PATH_TYPE_PARKING_55_B) {
            fillCurvePointsFromFile("parking55_path_2.path.txt", 0, fYCarOffset + 30);

        }
        if (pathType == PATH_TYPE_PARKING_55_C) {
            fillCurvePointsFromFile("parking55_path_3.path.txt", 0, fYCarOffset + 30);
            reverse = true;
        }

        if (pathType == PATH_TYPE_PARKING_56_DANGER_CAR) {
            // The danger-car routes 227, 238 and 244 read the loop data backwards, shifted right
            // by 80, 175 and 100 units.
            fillCurvePointsFromFile("parking3_path_loop.path.txt", 80, 0, true);
        }


        if (pathType == PATH_TYPE_PARKING_50_PEDIASTRIAN) {
            // The pedestrian data is read last pair first, with no offsets.
            fillCurvePointsFromFile("parking50_pediastrian.path.txt", 0, 0, true);
        }

        if (pathType == PATH_TYPE_PARKING_55_DPS) {
            fillCurvePointsFromFile("parking29_path_dps.path.txt", 0, fYCarOffset + 140);
        }
        if (pathType == PATH_TYPE_PARKING_55_DPS2) {
            fillCurvePointsFromFile("parking55_path_dps2.path.txt", 0, 0);
        }


        if (pathType == PATH_TYPE_PARKING_57_A) {
            fillCurvePointsFromFile("parking46_path_1.path.txt", 95, 100);
        }

        if (pathType == PATH_TYPE_PARKING_57_B) {
            fillCurvePointsFromFile("parking46_path_2.path.txt", 95, 100);
            reverse = true;
        }
        if (pathType == PATH_TYPE_PARKING_57_DANGER_CAR) {
            fillCurvePointsFromFile("parking3_path_loop.path.txt", 175, 0, true);
        }
        if (pathType == PATH_TYPE_PARKING57_LOOP) {
            // The same loop as PARKING3_LOOP shifted 45 units left, but it keeps the default 60
            // steps, while PARKING3_LOOP gets 120.
            fillCurvePointsFromFile("parking3_path_loop.path.txt", -45, 0);
        }


        if (pathType == PATH_TYPE_PARKING_60_A) {
            // 60_A to 60_DPS2 reuse the 39 and 41 data shifted 103 units right, about 185 pixels
            // at 1080, and keep each source's y offset.
            fillCurvePointsFromFile("parking41_path_1.path.txt", 103, 0);
        }
        if (pathType == PATH_TYPE_PARKING_60_B) {
            fillCurvePointsFromFile("parking39_path_3.path.txt", 103, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_60_C) {
            fillCurvePointsFromFile("parking41_path_3.path.txt", 103, 0);
        }
        if (pathType == PATH_TYPE_PARKING_60_DPS1) {
            fillCurvePointsFromFile("parking41_path_dps1.path.txt", 103, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_60_DPS2) {
            fillCurvePointsFromFile("parking39_path_dps.path.txt", 103, fYCarOffset - 80);
        }
        if (pathType == PATH_TYPE_PARKING_60_DANGER_CAR) {
            fillCurvePointsFromFile("parking3_path_loop.path.txt", 100, 0, true);
        }

        if (pathType == PATH_TYPE_PARKING_63_B) {
            fillCurvePointsFromFile("parking63_path_2.path.txt", 0, 0);
        }


        if (pathType == PATH_TYPE_PARKING_63_DPS) {
            fillCurvePointsFromFile("parking63_path_dps.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_PARKING_68_A) {
            fillCurvePointsFromFile("parking68_path_1.path.txt", 0, 0);
        }

        if (pathType == PATH_TYPE_PARKING_68_DPS1) {
            fillCurvePointsFromFile("parking68_path_dps1.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_PARKING_70_DPS2) {
            // Same data as PATH_TYPE_PARKING_44_DPS but 150 units lower.
            fillCurvePointsFromFile("parking44_path_dps.path.txt", -10, 320);
        }


        if (pathType == PATH_TYPE_PARKING_77_A) {
            fillCurvePointsFromFile("parking77_path_1.path.txt", 0, 0);

        }

        if (pathType == PATH_TYPE_PARKING_77_B) {
            fillCurvePointsFromFile("parking77_path_2.path.txt", 0, 0);
            // Only 77_B sets reverse; both 77 routes use their data as stored.
            reverse = true;
        }


        if (pathType == PATH_TYPE_PARKING_79_A) {
            fillCurvePointsFromFile("parking79_path_1.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_79_B) {
            fillCurvePointsFromFile("parking79_path_2.path.txt", 0, 0);
        }
        if (pathType == PATH_TYPE_PARKING_79_DPS) {
            fillCurvePointsFromFile("parking79_path_dps.path.txt", 0, 0);
        }


        if (pathType == PATH_TYPE_PARKING_TOP_RIGHT) {
            // The file-based types from here to the tram turns all take fYCarOffset unchanged;
            // only PATH_TYPE_TRAM_FROM_BOTTOM_TURN_LEFT also reverses the pair order.
            fillCurvePointsFromFile("parking_top_right.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_PARKING_BOTTOM_LEFT) {
            fillCurvePointsFromFile("parking_bottom_left.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_ROUNDABOUT_BOTTOM_RIGHT) {
            fillCurvePointsFromFile("roundabout_1.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_ROUNDABOUT_LEFT_FORWARD) {
            fillCurvePointsFromFile("roundabout_2.path.txt", 0, fYCarOffset);

        }
        if (pathType == PATH_TYPE_TRAM_FROM_RIGHT_TURN_RIGHT) {
            fillCurvePointsFromFile("tram_path_from_right_turn_right.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_BOAT) {
            // The route for PATH_TYPE_BOAT, whose step count the constructor multiplies by 8.
            fillCurvePointsFromFile("crossing_bridge_path.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_TRAIN_ANGLE) {
            fillCurvePointsFromFile("crossing_train_angle.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_TRAIN_ANGLE2) {
            fillCurvePointsFromFile("crossing_train_angle2.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_TRAIN_CAR_TURN_RIGHT) {
            fillCurvePointsFromFile("crossing_train_car_turn_right.path.txt", 0, fYCarOffset);
        }

        if (pathType == PATH_TYPE_TRAIN_CAR_ANGLE) {
            fillCurvePointsFromFile("crossing_train_car_angle.path.txt", 0, fYCarOffset);
        }





        if (pathType == PATH_TYPE_TRAM_CROSS) {
            fillCurvePointsFromFile("path_tram_cross.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_TRAM_FROM_TOP_TURN_RIGHT) {
            fillCurvePointsFromFile("path_tram_top_turn_right.path.txt", 0, fYCarOffset);
        }
        if (pathType == PATH_TYPE_TRAM_FROM_BOTTOM_TURN_LEFT) {
            fillCurvePointsFromFile("path_tram_bottom_turn_left.path.txt", 0, fYCarOffset, true);
        }


        if (pathType == PATH_TYPE_FROM_BOTTOM_TURN_RIGHT) {
            // Worked trace on a 1080-pixel display with points (615.6, 1080), (615.6, 615.6),
            // (1080, 615.6) and (1188, 615.6). The curve goes straight up to (615.6, 847.8),
            // rounds the corner with (615.6, 615.6) as control to (847.8, 615.6), and ends at
            // (1134, 615.6), past the right edge.
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 1));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * (1), screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * (1 + fCurrentStepX), screenHeight * 0.57f));
        }

        // Same entry as the right turn, but the turn happens higher, at y = 0.42 of the width, and
        // the route leaves past x = 0.
        if (pathType == PATH_TYPE_FROM_BOTTOM_TURN_LEFT) {
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 1));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0.42f));
            aPoints.add(new PointF(0, screenHeight * 0.42f));
            aPoints.add(new PointF(-screenWidth * fCurrentStepX, screenHeight * 0.42f));
        }
        if (pathType == PATH_TYPE_FROM_BOTTOM_FORWARD) {
            // Three collinear points give a straight line; the point at -0.1 of the width moves
            // the curve end from the midpoint at 0.5 of the width up to -0.05, past the top edge.
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 1));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0));
            aPoints.add(new PointF(screenWidth * 0.57f, -screenHeight * fCurrentStepY));
        }


        if (pathType == PATH_TYPE_FROM_RIGHT_TURN_LEFT) {
            // Entry is exactly on the right edge, x = W, not beyond it, so the route starts at the
            // edge.
            aPoints.add(new PointF(screenWidth * 1, screenHeight * 0.42f));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight * 0.42f));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight * 1));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight + screenHeight * fCurrentStepY));
        }
        if (pathType == PATH_TYPE_FROM_RIGHT_TURN_RIGHT) {
            aPoints.add(new PointF(screenWidth * 1, screenHeight * 0.42f));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0.42f));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0));
            aPoints.add(new PointF(screenWidth * 0.57f, -screenHeight * fCurrentStepY));
        }

        if (pathType == PATH_TYPE_FROM_RIGHT_FORWARD) {
            aPoints.add(new PointF(screenWidth * 1, screenHeight * 0.42f));
            aPoints.add(new PointF(screenWidth * (0), screenHeight * 0.42f));
            aPoints.add(new PointF(-screenWidth * (fCurrentStepX), screenHeight * 0.42f));
        }
        if (pathType == PATH_TYPE_FROM_RIGHT2_FORWARD) {
            // Same as PATH_TYPE_FROM_RIGHT_FORWARD one lane lower, at y = 0.56 instead of 0.42.
            aPoints.add(new PointF(screenWidth * 1, screenHeight * 0.56f));
            aPoints.add(new PointF(screenWidth * (0), screenHeight * 0.56f));
            aPoints.add(new PointF(-screenWidth * (fCurrentStepX), screenHeight * 0.56f));
        }


        if (pathType == PATH_TYPE_FROM_TOP_TURN_LEFT) {
            // Top entries run down x = 0.42 while bottom entries use x = 0.57, so the two
            // directions keep separate lanes.
            aPoints.add(new PointF(screenWidth * .42f, 0));
            aPoints.add(new PointF(screenWidth * .42f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * (1), screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * (1 + fCurrentStepX), screenHeight * 0.57f));
        }
        if (pathType == PATH_TYPE_FROM_TOP_TURN_RIGHT) {
            aPoints.add(new PointF(screenWidth * .42f, 0));
            aPoints.add(new PointF(screenWidth * .42f, screenHeight * 0.42f));
            aPoints.add(new PointF(0, screenHeight * 0.42f));
            aPoints.add(new PointF(-screenWidth * fCurrentStepX, screenHeight * 0.42f));
        }
        if (pathType == PATH_TYPE_FROM_TOP_FORWARD) {
            aPoints.add(new PointF(screenWidth * .42f, 0));
            aPoints.add(new PointF(screenWidth * .42f, screenHeight * 1));
            aPoints.add(new PointF(screenWidth * .42f, screenHeight + screenHeight * fCurrentStepY));
        }


        if (pathType == PATH_TYPE_FROM_LEFT_TURN_LEFT) {
            aPoints.add(new PointF(screenWidth * 0, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.57f, 0));
            aPoints.add(new PointF(screenWidth * 0.57f, -screenHeight * fCurrentStepY));
        }
        if (pathType == PATH_TYPE_FROM_LEFT_TURN_RIGHT) {
            aPoints.add(new PointF(screenWidth * 0, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight + screenHeight * fCurrentStepY));

        }
        if (pathType == PATH_TYPE_FROM_LEFT_FORWARD) {
            aPoints.add(new PointF(0, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * (1), screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * (1 + fCurrentStepX), screenHeight * 0.57f));
        }

        if (pathType == PATH_TYPE_TRAM_FROM_BOTTOM_FORWARD) {
            // Tram routes start 0.2 of the width below the square and end 0.3 above it, so the
            // curve begins outside the square and ends at y = -0.15 of the width.
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight + 2 * screenHeight * fCurrentStepY));
            aPoints.add(new PointF(screenWidth * 0.57f, 0));
            aPoints.add(new PointF(screenWidth * 0.57f, -screenHeight * fCurrentStepY * 3));
        }
        if (pathType == PATH_TYPE_TRAM_FROM_TOP_FORWARD) {
            aPoints.add(new PointF(screenWidth * 0.42f, -screenHeight * fCurrentStepY * 3));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight * 1));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight + screenHeight * fCurrentStepY * 2));
        }

        if (pathType == PATH_TYPE_TRAM_FROM_LEFT_FORWARD) {
            // x starts at -0.2 of the width because fCurrentStepY, used here, holds 0.1 like
            // fCurrentStepX.
            aPoints.add(new PointF(-screenWidth * fCurrentStepY * 2, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 1, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 1 + 3 * screenWidth * fCurrentStepX, screenHeight * 0.57f));
        }

        if (pathType == PATH_TYPE_TRAM_FROM_RIGHT_FORWARD) {
            aPoints.add(new PointF(screenWidth * 1 + 2 * screenWidth * fCurrentStepY, screenHeight * 0.42f));
            aPoints.add(new PointF(0, screenHeight * 0.42f));
            aPoints.add(new PointF(-3 * screenWidth * fCurrentStepX, screenHeight * 0.42f));
        }

        if (pathType == PATH_TYPE_FROM_BOTTOM_TURN_RIGHT2) {
            // Turns right at y = 0.32 of the width instead of 0.57; the next three variants turn
            // at 0.3, 0.7 and 0.67.
            aPoints.add(new PointF(0.57f * screenWidth, 1 * screenHeight));
            aPoints.add(new PointF(0.57f * screenWidth, 0.32f * screenHeight));
            aPoints.add(new PointF((1) * screenWidth, 0.32f * screenHeight));
            aPoints.add(new PointF((1 + fCurrentStepX) * screenWidth, 0.32f * screenHeight));

        }


        if (pathType == PATH_TYPE_FROM_BOTTOM_TURN_LEFT2) {
            aPoints.add(new PointF(0.57f * screenWidth, 1 * screenHeight));
            aPoints.add(new PointF(0.57f * screenWidth, 0.3f * screenHeight));
            aPoints.add(new PointF(0 * screenWidth, 0.3f * screenHeight));
            aPoints.add(new PointF((-fCurrentStepX) * screenWidth, 0.3f * screenHeight));

        }

        if (pathType == PATH_TYPE_FROM_TOP_TURN_LEFT2) {
            aPoints.add(new PointF(0.42f * screenWidth, 0 * screenHeight));
            aPoints.add(new PointF(0.42f * screenWidth, 0.7f * screenHeight));
            aPoints.add(new PointF(1 * screenWidth, 0.7f * screenHeight));
            aPoints.add(new PointF((1 + fCurrentStepX) * screenWidth, 0.7f * screenHeight));

        }

        if (pathType == PATH_TYPE_FROM_TOP_TURN_RIGHT2) {
            aPoints.add(new PointF(0.42f * screenWidth, 0 * screenHeight));
            aPoints.add(new PointF(0.42f * screenWidth, 0.67f * screenHeight));
            aPoints.add(new PointF(0 * screenWidth, 0.67f * screenHeight));
            aPoints.add(new PointF((0 - fCurrentStepX) * screenWidth, 0.67f * screenHeight));

        }


        if (pathType == PATH_TYPE_FROM_BOTTOM2_TURN_RIGHT) {
            // The 2-suffixed bottom and top lanes sit at x = 0.7 and 0.3 of the width, outside the
            // 0.57 and 0.42 lanes.
            aPoints.add(new PointF((0.7f) * screenWidth, 1 * screenHeight));
            aPoints.add(new PointF((0.7f) * screenWidth, (0.7f) * screenHeight));
            aPoints.add(new PointF(1 * screenWidth, (0.7f) * screenHeight));
            aPoints.add(new PointF((1 + 0.1f) * screenWidth, (0.7f) * screenHeight));

        }


        if (pathType == PATH_TYPE_FROM_TOP2_TURN_RIGHT) {
            aPoints.add(new PointF((0.3f) * screenWidth, 0));
            aPoints.add(new PointF((0.3f) * screenWidth, (0.3f) * screenHeight));
            aPoints.add(new PointF((0.0f) * screenWidth, (0.3f) * screenHeight));
            aPoints.add(new PointF((0 - fCurrentStepX) * screenWidth, 0.3f * screenHeight));

        }

        if (pathType == PATH_TYPE_FROM_TOP2_FORWARD) {
            aPoints.add(new PointF((0.3f) * screenWidth, 0));
            aPoints.add(new PointF((0.3f) * screenWidth, (1) * screenHeight));
            aPoints.add(new PointF((0.3f) * screenWidth, (1 + 0.1f) * screenHeight));
        }

        if (pathType == PATH_TYPE_FROM_BOTTOM2_FORWARD) {
            aPoints.add(new PointF((0.7f) * screenWidth, 1 * screenHeight));
            aPoints.add(new PointF((0.7f) * screenWidth, (0) * screenHeight));
            aPoints.add(new PointF((0.7f) * screenWidth, (-0.1f) * screenHeight));
        }
        if (pathType == PATH_TYPE_FROM_TOP_TURN_RIGHT_Y) {
            // Five points make a turn that becomes a diagonal heading down and left; the curve
            // ends halfway between the last two points, at (-0.18, 1.09) of the width.
            aPoints.add(new PointF((0.42f) * screenWidth, 0.0f));
            aPoints.add(new PointF((0.42f) * screenWidth, (0.42f) * screenHeight));
            aPoints.add(new PointF((0.36f) * screenWidth, (0.52f) * screenHeight));
            aPoints.add(new PointF((0.0f) * screenWidth, (0.9f) * screenHeight));
            aPoints.add(new PointF((0.0f - 0.36f) * screenWidth, (1.28f) * screenHeight));
        }
        if (pathType == PATH_TYPE_FROM_RIGHT_TURN_LEFT_Y) {
            aPoints.add(new PointF((1.0f) * screenWidth, (0.42f) * screenHeight));
            // Enters from the right at y = 0.42 and follows the same diagonal as
            // PATH_TYPE_FROM_TOP_TURN_RIGHT_Y from (0.36, 0.52) onward.
            aPoints.add(new PointF((1.0f - 0.48f) * screenWidth, (0.42f) * screenHeight));
            aPoints.add(new PointF((0.36f) * screenWidth, (0.52f) * screenHeight));
            aPoints.add(new PointF((0.0f) * screenWidth, (0.9f) * screenHeight));
            aPoints.add(new PointF((0.0f - 0.36f) * screenWidth, (1.28f) * screenHeight));
        }
        if (pathType == PATH_TYPE_FROM_BOTTOM_TURN_RIGHT_Y) {
            // Enters at the bottom near the left, at x = 0.1, and climbs diagonally to (0.44,
            // 0.62) before joining the horizontal at y = 0.55.
            aPoints.add(new PointF((0.1f) * screenWidth, 1.0f * screenHeight));
            aPoints.add(new PointF((0.1f + 0.34f) * screenWidth, (0.62f) * screenHeight));
            aPoints.add(new PointF((0.57f) * screenWidth, (0.55f) * screenHeight));
            aPoints.add(new PointF((1.0f) * screenWidth, (0.55f) * screenHeight));
            aPoints.add(new PointF((1.0f + fCurrentStepX) * screenWidth, (0.55f) * screenHeight));
        }
        if (pathType == PATH_TYPE_FROM_BOTTOM_TURN_LEFT_Y) {
            aPoints.add(new PointF((0.1f) * screenWidth, 1.0f * screenHeight));
            aPoints.add(new PointF((0.1f + 0.34f) * screenWidth, (0.62f) * screenHeight));
            aPoints.add(new PointF((0.5f) * screenWidth, (0.55f) * screenHeight));
            aPoints.add(new PointF((0.57f) * screenWidth, (0.45f) * screenHeight));
            // This point lies on the top edge, y = 0; the one after it, 0.1 of the width above,
            // carries the curve end to y = -0.05.
            aPoints.add(new PointF((0.57f) * screenWidth, (0 * 0.910f) * screenHeight));
            aPoints.add(new PointF((0.57f) * screenWidth, (0 - fCurrentStepY) * screenHeight));
        }
        if (pathType == PATH_TYPE_FROM_TOP_TURN_LEFT_Y) {
            aPoints.add(new PointF((0.42f) * screenWidth, (0.00f) * screenHeight));
            aPoints.add(new PointF((0.42f) * screenWidth, (0.55f) * screenHeight));
            aPoints.add(new PointF((1.0f) * screenWidth, (0.55f) * screenHeight));
            aPoints.add(new PointF((1.0f + fCurrentStepX) * screenWidth, (0.55f) * screenHeight));
        }

        if (pathType == PATH_TYPE_FROM_LEFT_TURN_RIGHT_PARKING) {
            // Starts at x = 0.47 of the width, not at the left edge, and turns down at 0.89.
            aPoints.add(new PointF(screenWidth * 0.42f + 0.05f * screenWidth, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.47f + screenWidth * 0.42f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.47f + screenWidth * 0.42f, screenHeight * 1));
            aPoints.add(new PointF(screenWidth * 0.47f + screenWidth * 0.42f, screenHeight + screenHeight * fCurrentStepY));
        }

        if (pathType == PATH_TYPE_FROM_LEFT_TURN_LEFT_PARKING) {
            // Starts at x = 0.41 and turns up at 0.90 of the width.
            aPoints.add(new PointF(screenWidth * 0.41f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.33f + screenWidth * 0.57f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.33f + screenWidth * 0.57f, screenHeight * 0));
            aPoints.add(new PointF(screenWidth * 0.33f + screenWidth * 0.57f, -screenHeight * fCurrentStepY));
        }


        if (pathType == PATH_TYPE_FROM_TOP_FORWARD_PARKING) {
            aPoints.add(new PointF(screenWidth * 0.35f + screenWidth * 0.42f, screenHeight * 0));
            aPoints.add(new PointF(screenWidth * 0.35f + screenWidth * 0.42f, 1 * screenHeight));
            aPoints.add(new PointF(screenWidth * 0.35f + screenWidth * 0.42f, screenHeight + screenHeight * fCurrentStepY));
        }

        if (pathType == PATH_TYPE_FROM_BOTTOM_FORWARD_PARKING) {
            aPoints.add(new PointF(screenWidth * 0.33f + screenWidth * 0.57f, 1 * screenHeight));
            aPoints.add(new PointF(screenWidth * 0.33f + screenWidth * 0.57f, screenHeight * 0));
            aPoints.add(new PointF(screenWidth * 0.33f + screenWidth * 0.57f, -screenHeight * fCurrentStepY));
        }


        if (pathType == PATH_TYPE_FROM_BOTTOM_TURN_LEFT_TRAFFIC_GUARD) {
            // The extra collinear points at 0.75 and 0.48 keep the approach straight; the corner
            // is cut by the diagonal from (0.57, 0.48) to (0.51, 0.42), which the smoothing rounds
            // into a tight bend.
            aPoints.add(new PointF(screenWidth * 0.57f, 1 * screenHeight));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0.75f));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0.48f));
            aPoints.add(new PointF(screenWidth * 0.57f - 0.06f * screenWidth, screenHeight * 0.42f));
            aPoints.add(new PointF(screenWidth * 0.57f - 0.06f * screenWidth - 0.25f * screenWidth, screenHeight * 0.42f));
            aPoints.add(new PointF(0, screenHeight * 0.42f));
            aPoints.add(new PointF(-screenWidth * fCurrentStepX, screenHeight * 0.42f));

        }

        if (pathType == PATH_TYPE_FROM_TOP_TURN_LEFT_TRAFFIC_GUARD) {
            aPoints.add(new PointF(screenWidth * 0.42f, 0));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight * 0.25f));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight * 0.51f));
            aPoints.add(new PointF(screenWidth * 0.42f + 0.06f * screenWidth, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.75f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 1, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth + fCurrentStepX * screenWidth, screenHeight * 0.57f));
        }

        if (pathType == PATH_TYPE_FROM_LEFT_TURN_LEFT_TRAFFIC_GUARD) {
            aPoints.add(new PointF(screenWidth * 0.0f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.25f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.51f, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0.51f));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0.25f));
            aPoints.add(new PointF(screenWidth * 0.57f, 0));
            aPoints.add(new PointF(screenWidth * 0.57f, -screenHeight * fCurrentStepY));
        }

        if (pathType == PATH_TYPE_FROM_RIGHT_TURN_LEFT_TRAFFIC_GUARD) {
            aPoints.add(new PointF(screenWidth * 1, screenHeight * 0.42f));
            aPoints.add(new PointF(screenWidth * 0.75f, screenHeight * 0.42f));
            aPoints.add(new PointF(screenWidth * 0.48f, screenHeight * 0.42f));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight * 0.48f));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight * 0.75f));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight * 1));
            aPoints.add(new PointF(screenWidth * 0.42f, screenHeight + screenHeight * fCurrentStepY));
        }

        if (pathType == PATH_TYPE_REPAIR_ROAD_TOP) {
            // Enters past the right edge near the top and heads down and left; the curve ends
            // halfway between the last two points, exactly at x = 0, y = 0.74 of the width.
            aPoints.add(new PointF(screenWidth * 1.1f, screenHeight * 0.05f));
            aPoints.add(new PointF(screenWidth * 0.1f, screenHeight * 0.68f));
            aPoints.add(new PointF(-screenWidth * fCurrentStepX, screenHeight * 0.8f));
        }

        if (pathType == PATH_TYPE_REPAIR_ROAD_BOTTOM) {
            // Eight points trace a winding route from beyond the left edge to beyond the right;
            // each inner point bends the curve toward itself without the curve reaching it.
            aPoints.add(new PointF(-screenWidth * fCurrentStepX, screenHeight * 0.95f));
            aPoints.add(new PointF(screenWidth * 0.2f, screenHeight * 0.77f));
            aPoints.add(new PointF(screenWidth * 0.25f, screenHeight * 0.68f));
            aPoints.add(new PointF(screenWidth * 0.3f, screenHeight * 0.56f));
            aPoints.add(new PointF(screenWidth * 0.5f, screenHeight * 0.41f));
            aPoints.add(new PointF(screenWidth * 0.75f, screenHeight * 0.45f));
            aPoints.add(new PointF(screenWidth * 1.0f, screenHeight * 0.3f));
            aPoints.add(new PointF(screenWidth * 1.0f + fCurrentStepX * screenWidth, screenHeight * 0.25f));
        }

        if (pathType == PATH_TYPE_REPAIR_ROAD_TRACKTOR) {
            // Only two points, so the curve is a straight line that stops at their midpoint,
            // (0.735, 0.445) of the width, which is (441, 267) on a 600-pixel display.
            aPoints.add(new PointF(screenWidth * 0.47f, screenHeight * 0.61f));
            aPoints.add(new PointF(screenWidth * 1.0f, screenHeight * 0.28f));
        }

        if (pathType == PATH_TYPE_REPAIR_CAR20) {
            // Two points again, so the route runs from y = 0.54 of the width only to 0.77.
            aPoints.add(new PointF(screenWidth * 0.43f, screenHeight * 0.54f));
            aPoints.add(new PointF(screenWidth * 0.43f, screenHeight * 1));
        }

        if (pathType == PATH_TYPE_BUS_STOP) {
            // The route ends at y = 0.26 of the width, halfway to the second point.
            aPoints.add(new PointF(screenWidth * 0.7f, screenHeight * 0.52f));
            aPoints.add(new PointF(screenWidth * 0.7f, screenHeight * 0.0f));
        }

        if (pathType == PATH_TYPE_PEDIASTRIAN_FROM_BOTTOM) {
            // Runs from y = 0.7 and ends at 0.29 of the width, the midpoint of 0.7 and -0.12.
            aPoints.add(new PointF(screenWidth * 0.81f, screenHeight * 0.7f));
            aPoints.add(new PointF(screenWidth * 0.81f, screenHeight * -0.12f));
        }

        if (pathType == PATH_TYPE_TRAM_T_FROM_BOTTOM_FORWARD) {
            // Same as PATH_TYPE_TRAM_FROM_BOTTOM_FORWARD, moved to the x = 0.7 lane.
            aPoints.add(new PointF(screenWidth * 0.7f, screenHeight + 2 * screenHeight * fCurrentStepY));
            aPoints.add(new PointF(screenWidth * 0.7f, 0));
            aPoints.add(new PointF(screenWidth * 0.7f, -screenHeight * fCurrentStepY * 3));
        }

        if (pathType == PATH_TYPE_PEDIASTRIAN_FROM_LEFT_FORWARD) {
            // Starts inside the square at x = 0.3 and ends at 1.05 of the width.
            aPoints.add(new PointF(screenWidth * 0.3f, screenHeight * 0.49f));
            aPoints.add(new PointF(screenWidth * 1, screenHeight * 0.49f));
            aPoints.add(new PointF(screenWidth * (1) + screenWidth * fCurrentStepX, screenHeight * 0.49f));
        }

        if (pathType == PATH_TYPE_FROM_LEFT2_TURN_LEFT) {
            aPoints.add(new PointF(screenWidth * 0, screenHeight * 0.7f));
            aPoints.add(new PointF(screenWidth * 0.57f, screenHeight * 0.7f));
            aPoints.add(new PointF(screenWidth * 0.57f, 0));
            aPoints.add(new PointF(screenWidth * 0.57f, -screenHeight * fCurrentStepY));

        }

        if (pathType == PATH_TYPE_TRAIN_FROM_LEFT_FORWARD) {
            // Train runs start 0.2 of the width left of the edge and end at 1.15, a straight
            // length of 1.35 widths, so each of the 60 steps covers 0.0225 of the width.
            aPoints.add(new PointF(screenWidth * (0 - 2 * fCurrentStepX), screenHeight * 0.49f));
            aPoints.add(new PointF(screenWidth * (1), screenHeight * 0.49f));
            aPoints.add(new PointF(screenWidth * (1) + screenWidth * 3 * fCurrentStepX, screenHeight * 0.49f));
        }


        if (pathType == PATH_TYPE_TRAIN_FROM_LEFT_FORWARD2) {
            aPoints.add(new PointF(screenWidth * (0 - 2 * fCurrentStepX), screenHeight * 0.56f));
            aPoints.add(new PointF(screenWidth * (1), screenHeight * 0.56f));
            aPoints.add(new PointF(screenWidth * (1) + screenWidth * 3 * fCurrentStepX, screenHeight * 0.56f));
        }

        if (pathType == PATH_TYPE_TRAIN2_FROM_LEFT_FORWARD2) {
            aPoints.add(new PointF(screenWidth * (0 - 2 * fCurrentStepX), screenHeight * 0.36f));
            aPoints.add(new PointF(screenWidth * (1), screenHeight * 0.36f));
            aPoints.add(new PointF(screenWidth * (1) + screenWidth * 3 * fCurrentStepX, screenHeight * 0.36f));
        }

        if (pathType == PATH_TYPE_TRAIN2_FROM_LEFT_FORWARD) {
            // This longer run, from -0.8 to a curve end at 1.45 of the width, spreads 2.25 widths
            // over the same 60 steps, 0.0375 per step.
            aPoints.add(new PointF(screenWidth * (0 - 8 * fCurrentStepX), screenHeight * 0.49f));
            aPoints.add(new PointF(screenWidth * (1), screenHeight * 0.49f));
            aPoints.add(new PointF(screenWidth * (1) + screenWidth * 9 * fCurrentStepX, screenHeight * 0.49f));
        }


        if (pathType == PATH_TYPE_FROM_LEFT_TURN_LEFT2) {
            // Like PATH_TYPE_FROM_LEFT_TURN_LEFT, but it turns up in the 0.7 lane.
            aPoints.add(new PointF(0, screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * (0.7f), screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * (0.7f), 0));
            aPoints.add(new PointF(screenWidth * (0.7f), -screenHeight * fCurrentStepY));
        }

        if (pathType == PATH_TYPE_FROM_BOTTOM2_TURN_LEFT) {
            aPoints.add(new PointF(screenWidth * (0.7f), screenHeight * 1));
            aPoints.add(new PointF(screenWidth * (0.7f), screenHeight * 0.42f));
            aPoints.add(new PointF(0, screenHeight * 0.42f));
            aPoints.add(new PointF(-screenWidth * fCurrentStepX, screenHeight * 0.42f));
        }


        if (pathType == PATH_TYPE_FROM_BOTTOM2_TURN_RIGHT2) {
            aPoints.add(new PointF(screenWidth * (0.7f), screenHeight * 1));
            aPoints.add(new PointF(screenWidth * (0.7f), screenHeight * 0.57f));
            aPoints.add(new PointF(screenWidth * (1), screenHeight * 0.57f));
            aPoints.add(new PointF((1.0f + fCurrentStepX) * screenWidth, screenHeight * 0.57f));
        }

        if (pathType == PATH_TYPE_FROM_BOTTOM_TURN_RIGHT0) {
            // Turns right at y = 0.7 of the width, lower than the base right turn at 0.57.
            aPoints.add(new PointF(screenWidth * (0.57f), screenHeight * 1));
            aPoints.add(new PointF(screenWidth * (0.57f), screenHeight * 0.7f));
            aPoints.add(new PointF(screenWidth * (1), screenHeight * 0.7f));
            aPoints.add(new PointF((1.0f + fCurrentStepX) * screenWidth, screenHeight * 0.7f));
        }

        if (pathType == PATH_TYPE_TRAM2_FROM_TOP_FORWARD) {
            // Starts on the top edge at y = 0, unlike the tram routes that start beyond it.
            aPoints.add(new PointF((0.7f) * screenWidth, 0));
            aPoints.add(new PointF((0.7f) * screenWidth, (1) * screenHeight));
            aPoints.add(new PointF((0.7f) * screenWidth, (1 + fCurrentStepY) * screenHeight));
        }


        if (pathType == PATH_TYPE_TRAM_FROM_BOTTOM2_TURN_LEFT) {
            aPoints.add(new PointF((0.7f) * screenWidth, 1 * screenHeight));
            aPoints.add(new PointF((0.7f) * screenWidth, (0.57f) * screenHeight));
            aPoints.add(new PointF(0, (0.57f) * screenHeight));
            aPoints.add(new PointF((-screenWidth * fCurrentStepX), (0.57f) * screenHeight));
        }


        if (pathType == PATH_TYPE_TRAM_FROM_RIGHT_FORWARD2) {
            // Starts at 1.2 of the width; with the last point at -0.3, the curve ends at -0.15 of
            // the width along y = 0.57.
            aPoints.add(new PointF((1.0f + 2 * fCurrentStepX) * screenWidth, (0.57f) * screenHeight));
            aPoints.add(new PointF((0) * screenWidth, (0.57f) * screenHeight));
            aPoints.add(new PointF((-screenWidth * fCurrentStepX) - 2 * screenWidth * fCurrentStepX, (0.57f) * screenHeight));
        }


    }

    /**
     * Turns aPoints into ptCurve with one quadTo per pair of neighbouring points. It needs at
     * least one point: an empty list throws from get(0), and a single point leaves only a moveTo,
     * a path of length 0. Calling it again appends a second copy of the route to ptCurve.
     */
    public void smoothCurve() {
        // Starting at the first point keeps the route's entry where fillCurvePoints put it.
        PointF fp = aPoints.get(0);
        ptCurve.moveTo(fp.x, fp.y);
        // each point is a control point; segments end at midpoints between neighbours
        for (int i = 0; i < aPoints.size() - 1; ++i) {
            PointF p0 = aPoints.get(i);
            PointF p1 = aPoints.get(i + 1);
            // The first segment uses the start point as its own control, so it is a straight line
            // to the first midpoint. Example with (0,0), (10,0), (10,10): a straight line to
            // (5,0), then a curve controlled by (10,0) to (10,5), where the path ends.
            ptCurve.quadTo(p0.x, p0.y, (p1.x + p0.x) / 2.0f, (p0.y + p1.y) / 2.0f);
        }
    }


    /**
     * Strokes the whole route with the red paint when fromCar is true and with the blue one
     * otherwise; both share the stroke width set in the constructor.
     */
    public void drawCarPath(Canvas canvas, boolean fromCar) {
        if (fromCar) {
            canvas.drawPath(ptCurve, paintRed);
        } else {
            canvas.drawPath(ptCurve, paintBlue);
        }
    }


    /**
     * The code passed to the constructor, unchanged.
     */
    public int getPathType() {
        return pathType;
    }
}
