package feature.search.recorder;

/**
 * A window whose symbol searches are recorded: it hears when its symbol changed.
 */
public interface SearchRecorder {
	void onSymbolChanged(boolean symbolDif);
}
