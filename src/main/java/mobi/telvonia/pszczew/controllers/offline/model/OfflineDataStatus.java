package mobi.telvonia.pszczew.controllers.offline.model;

/**
 * One entry of offline/data/status: a kind of offline data and the version it has on the server.
 */
public class OfflineDataStatus {
    private String type;
    private Integer version;

    public String getType() {
        return type;
    }

    public Integer getVersion() {
        return version;
    }
}
