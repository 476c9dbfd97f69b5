package mobi.telvonia.pszczew.controllers.social;

import mobi.telvonia.pszczew.controllers.ControllerSocialMedia;

/**
 * The Facebook page screen under the name the dashboard uses; ButterKnife finds the binding of
 * ControllerSocialMedia through the superclass.
 */
public class SocialController extends ControllerSocialMedia {
}
