/*
 * Keeps three event counts per port in a map keyed by port index, for subclasses to bump as status
 * packets arrive. initCounters must create a port's entry first, since the increment methods skip
 * ports without one.
 */
package serial.chip;

import java.util.HashMap;

//计数器
public abstract class EventCounter {
    public HashMap<Integer,Counters> counters;
    protected EventCounter(){
        counters= new HashMap<>();
    }

    public void incrementCounterC(int portID){

        // Unknown ports are ignored rather than added, so counts exist only for indexes
        // initCounters created.
        if (!counters.containsKey(portID)) {
            return;
        }

        Counters portCounters = counters.get(portID);
        if(portCounters != null){
            portCounters.counterC++;
            counters.put(portID,portCounters);
        }

    }

    public void incrementCounterA(int portID){
        if (!counters.containsKey(portID)) {
            return;
        }

        Counters portCounters = counters.get(portID);
        if(portCounters != null){
            portCounters.counterA++;
            counters.put(portID,portCounters);
        }
    }

    public void incrementCounterB(int portID){
        if (!counters.containsKey(portID)) {
            return;
        }

        Counters portCounters = counters.get(portID);
        if(portCounters != null){
            portCounters.counterB++;
            counters.put(portID,portCounters);
        }
    }

    /**
     * Ports 0 to portNum - 1 get fresh zero counts, replacing any earlier ones. Zero or negative
     * does nothing, and higher indexes left by an earlier call stay.
     */
    public void initCounters(int portNum){
        if(portNum<=0){
            return ;
        }

        for(int i=0;i<portNum;i++) {
            Counters counters = new Counters(0, 0, 0);
            this.counters.put(i,counters);
        }
    }

    public static class Counters {
        public Counters(int counterA, int counterB, int counterC) {
            this.counterA = counterA;
            this.counterB = counterB;
            this.counterC = counterC;
        }

        public int counterA;
        public int counterB;
        public int counterC;
    }
}
