package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Playback parameterized file": Plays a file of recorded server messages into the program. Parameters: FILE[;NAME=VALUE...]; ${NAME} in the lines takes the value.
 */
class SimulationMgr$51 extends SimulationAction {
    SimulationMgr$51(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        String[] parts = params.split(";");
        java.util.List<String> lines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(parts[0].trim()));
        int played = 0;
        for (String line : lines) {
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                if (eq > 0)
                    line = line.replace("${" + parts[i].substring(0, eq).trim() + "}", parts[i].substring(eq + 1).trim());
            }
            if (SimulationMgr$52.play(config, line))
                played++;
        }
        getOutput().write(played + " messages played from " + parts[0].trim());
    }
}
