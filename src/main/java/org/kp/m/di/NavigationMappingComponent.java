package org.kp.m.di;

import java.util.Map;
import javax.inject.Provider;
import org.kp.app.navigation.NavigationDestination;

/**
 * Written from its callers: the component MappingsComponent builds, whose mappings() the
 * application hands to the navigation component (each destination key to its launcher's provider).
 */
public interface NavigationMappingComponent {
  Map<Class<? extends NavigationDestination>, Provider> mappings();
}
