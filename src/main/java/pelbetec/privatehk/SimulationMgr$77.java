package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Dump layouts collection": Writes the page layouts of the settings, then the built-in ones: name, id and number of columns.
 */
class SimulationMgr$77 extends SimulationAction {
    SimulationMgr$77(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        java.util.List<jcolumn.Layout> layouts = config.getLayouts().getLayouts();
        for (jcolumn.LayoutType type : jcolumn.LayoutType.values())
            layouts.add(type.defaultLayout());
        for (jcolumn.Layout l : layouts)
            getOutput().write("Layout " + l.getName() + " (" + l.getId() + "): " + l.getColumns().size() + " columns");
    }
}
