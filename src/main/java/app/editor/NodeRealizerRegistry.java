/*
 * Holds named configurations, each a fixed set of seventeen strategy objects keyed by their
 * interface class, and attaches them to NodeRealizer instances. Callers get a map from newMap,
 * fill it with Class-to-implementation entries and pass it to registerConfig, which copies the
 * recognised entries into a fresh RealizerConfig stored under the name. lookupRealizer and
 * accessConfig read configs back by name. setConfig, refreshNode and initNode put a config on a
 * realizer, then notify its RealizerListener, call configurationChanged and repaint, in that
 * order. The configs map is the shared state behind all of these, and callers read its names
 * through the live configNames view.
 */
package app.editor;

import app.editor.tree.TreeHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodeRealizerRegistry {

    /**
     * The name of the default configuration
     */
    static final String DEFAULT_CONFIGURATION = "DEFAULT";
    
    /**
     * The default configuration instance.
     */
    private final RealizerConfig defaultConfig = new RealizerConfig(DEFAULT_CONFIGURATION);
    
    /**
     * Named configurations.
     */
    Map configs = new HashMap();
    
    /**
     * Unmodifiable view of the configuration names.
     */
    Set configNames =  Collections.unmodifiableSet(configs.keySet());
    
    /**
     * With the constructor private, instances can be created only from code inside this class.
     */
    private NodeRealizerRegistry() {
        configs.put(DEFAULT_CONFIGURATION, defaultConfig);
    }

    private static final NodeRealizerRegistry instance = new NodeRealizerRegistry();

    public static NodeRealizerRegistry getInstance() {
        return instance;
    }
    
    /**
     * Returns a new Map that may be used as input for registerConfig.
     *
     */
    public Map newMap(){
        return new HashMap();
    }

    /**
     * Registers a configuration under the given name.
     * Only the values stored under the strategy class keys are taken over
     * into the new configuration.
     * @param name the configuration name
     * @param map must have the strategy classes as keys
     */
    public void registerConfig(String name, Map map){
        // A second registration under the same name replaces the stored config; realizers that
        // already hold the old object keep it, since they reference it directly.
        RealizerConfig config = createConfig(name, map);
        configs.put(name, config);
    }
    

    
    /**
     * Returns the implementation of the given strategy class in the
     * configuration identified by name.
     * @param name the configuration name to use
     * @param strategyClass the strategy class to look up
     * @return the requested implementation or null if the configuration
     * does not exist or the class is not a strategy class
     */
    public Object lookupRealizer(String name, Class strategyClass){
        // HashMap accepts a null key, so a null name is looked up like any other and yields null
        // unless a config was registered under null.
        RealizerConfig config = (RealizerConfig)configs.get(name);
     
        if(config == null){
            return null;
        }
        
        // Classes are compared by identity, so passing a subinterface or an implementation class
        // as strategyClass matches no branch and returns null.
        if(strategyClass == ShapePainter.class){
            return config.shapePainter;
        } else if(strategyClass == ContainsTest.class){
            return config.containsTest;
        } else if(strategyClass == IntersectionTest.class){
                return config.intersectionTest;
        } else if(strategyClass == BoundsHandler.class){
            return config.boundsHandler;
        } else if(strategyClass == HotSpotPainter.class){
            return config.hotSpotPainter;
        } else if(strategyClass == HotSpotTest.class){
            return config.hotSpotTest;
        } else if(strategyClass == BoundsCalculator.class){
            return config.boundsCalculator;
        } else if(strategyClass == InputEditorProvider.class){
            return config.inputEditorProvider;
        } else if(strategyClass == PortProvider.class){
            return config.portProvider;
        } else if(strategyClass == LayerHandler.class){
            return config.layerHandler;
        } else if(strategyClass == UserDataHandler.class){
            return config.userDataHandler;
        } else if(strategyClass == TreeHandler.class){
            return config.treeHandler;
        } else if(strategyClass == LabelHandler.class){
            return config.labelHandler;
        } else if(strategyClass == RealizerListener.class){
            return config.realizerListener;
        } else if(strategyClass == SelectionPainter.class){
            return config.selectionPainter;
        } else if(strategyClass == TooltipProvider.class){
            return config.tooltipProvider;
        } else if(strategyClass == SnapHandler.class){
        return config.snapHandler;
    }

        return null;
    }
    
    /**
     * Access to the DEFAULT configuration.
     */
    RealizerConfig getDefaultConfig(){
        return defaultConfig;
    }
    
    /**
     * Access to config with name.
     */
    RealizerConfig accessConfig(String name){
        // Unlike lookupRealizer this throws instead of returning null, so setConfig fails before
        // touching the realizer when the name is unknown.
        RealizerConfig config = (RealizerConfig)configs.get(name);
        if(null == config){
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
        }
        return config;
    }
    
    /**
     * Sets the named configuration on the realizer and refreshes it if it changed.
     */
    public void setConfig(NodeRealizer realizer, String name){
        RealizerConfig config = accessConfig(name);
        // Reassigning the same config object skips the listener call, configurationChanged and
        // repaint; a new object registered under the same name still triggers all three.
        if(realizer.config != config){
            // The listener comes from the config being installed, not from the one being replaced.
            RealizerListener listener  = config.realizerListener;
            realizer.config = config;
            if(listener != null){
                listener.realizerChanged(realizer);
            }
            realizer.configurationChanged();
            realizer.repaint();
        }
    }
    
       /**
        * Returns the registered configuration names.
        */
       public Set getConfigNames() {
    	   return configNames;
       }
       
       /**
        * Removes the config with name from this pool.
        */
       public void removeConfig(String name){
    	   // Removing an absent name does nothing; realizers already using the removed config keep
    	   // their reference to it.
    	   configs.remove(name);
       }

    /**
     * Notifies the listener of the realizer's configuration and updates the realizer.
     */
    static void refreshNode(NodeRealizer realizer){
        // realizer.config must already be set; a null config throws NullPointerException here.
        RealizerListener listener  = realizer.config.realizerListener;
        if(listener != null){
            listener.realizerChanged(realizer);
        }
        realizer.configurationChanged();
        realizer.repaint();
    }
  

    /**
     * Assigns a new configuration built from the map to the realizer.
     * Includes "refresh".
     */
    static void initNode(NodeRealizer realizer, String name, Map map){
        // The config built here is not added to configs, so only this realizer holds it and
        // lookupRealizer and getConfigNames never see it.
        RealizerConfig config = createConfig(name, map);
        realizer.config = config;
        refreshNode(realizer);
    }

    private static RealizerConfig createConfig(String name, Map map) {
        RealizerConfig config = new RealizerConfig(name);
        // Each field takes the map value under that exact Class key, or null when the key is
        // absent; a value of the wrong type throws ClassCastException, and keys other than these
        // seventeen are ignored.
        config.shapePainter  = (ShapePainter)map.get(ShapePainter.class);
        config.containsTest  = (ContainsTest) map.get(ContainsTest.class);
        config.intersectionTest   = (IntersectionTest)map.get(IntersectionTest.class);
        config.boundsHandler    =  (BoundsHandler)map.get(BoundsHandler.class);
        config.hotSpotPainter    =  (HotSpotPainter)map.get(HotSpotPainter.class);
        config.hotSpotTest  =  (HotSpotTest)map.get(HotSpotTest.class);
        config.boundsCalculator      =  (BoundsCalculator)map.get(BoundsCalculator.class);
        config.inputEditorProvider  = (InputEditorProvider)map.get(InputEditorProvider.class);
        config.portProvider    = (PortProvider)map.get(PortProvider.class);
        config.layerHandler    = (LayerHandler)map.get(LayerHandler.class);
        config.userDataHandler    = (UserDataHandler)map.get(UserDataHandler.class);
        config.treeHandler  = (TreeHandler)map.get(TreeHandler.class);
        config.labelHandler  = (LabelHandler)map.get(LabelHandler.class);
        config.realizerListener        = (RealizerListener)map.get(RealizerListener.class);
        config.selectionPainter    = (SelectionPainter)map.get(SelectionPainter.class);
        config.tooltipProvider    = (TooltipProvider)map.get(TooltipProvider.class);
        config.snapHandler     = (SnapHandler)map.get(SnapHandler.class);
        return config;
    }
}
