package iu.ducret.MicrobeJ;

import ij.gui.Roi;
import ij.io.RoiDecoder;
import ij.io.RoiEncoder;

import java.util.Base64;

/**
 * Turns ImageJ selections into one line of text and back.
 */
public class Location {

    /** Gets a selection as text, or an empty string for none. */
    public static String getString(Roi roi) {
        return roi == null ? "" : Base64.getEncoder().encodeToString(RoiEncoder.saveAsByteArray(roi));
    }

    /** Gets the selection of a text, or null for an empty one. */
    public static Roi getRoi(String text) {
        return text == null || text.isEmpty() ? null
                : RoiDecoder.openFromByteArray(Base64.getDecoder().decode(text));
    }
}
