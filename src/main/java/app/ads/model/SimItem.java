package app.ads.model;

/**
 * One operator row: its name and icon, with its codes held in details.
 */
public class SimItem {
    public String name;
    public int icon;
    public SimItem details;
    public String[] codes;

    public String getName() {
        return name;
    }
}
