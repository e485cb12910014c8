package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Set URL for splash images": Sets the address of the splash ads' image service (the settings' [Application] AdImages) to the one given.
 */
class SimulationMgr$23 extends SimulationAction {
    SimulationMgr$23(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        twslaunch.belvalio.IniSettings ini = new twslaunch.belvalio.IniSettings();
        ini.load(twslaunch.belvalio.IniSettings.defaultFile());
        ini.set(jclient.TradingApp.Settings.SECTION, "AdImages", params);
        ini.save(twslaunch.belvalio.IniSettings.defaultFile());
        getOutput().write("Splash images from " + twslaunch.feature.welcome.WelcomeAds.getImageLocation());
    }
}
