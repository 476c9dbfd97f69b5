package mobi.telvonia.pszczew.start_section.data.config;

/**
 * The app's own SVG icons, named like the entries of the app info's icon list; AppInfo.getSVGFile
 * gives the stored file of each.
 */
public enum AppIcon {
    i_arrow_left,
    i_route_time,
    i_route_distance,
    i_planner_localization_arrow
}
