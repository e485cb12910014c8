package feature.timesales;

/**
 * Receives the volume and VWAP of a time and sales range; Long.MAX_VALUE is an unknown volume.
 */
public interface VolumeListener {
	void onVolumeResponse(long volume, double vwap);
}
