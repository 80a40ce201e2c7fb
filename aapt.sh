#!/bin/sh
# Run by exec-maven-plugin (generate-sources) in the project dir, after
# dependency:copy-dependencies put the AARs in <build dir>/aar/{main,test}; $1 is that build dir.
set -eu
T=${1:-$(pwd)/target}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$T/aar/x" "$T/generated-sources/aapt" "$T/aapt"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/aapt"
RES="-S src/main/res" PKGS="" VALS="" ASSETS="-A src/main/assets"
for scope in main test; do
  if [ $scope = main ]; then out="$T/classes"; else out="$T/test-classes"; fi
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar/x/$(basename "$aar" .aar)"
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do   # classes onto the class path
      if [ -e "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
    # library assets (e.g. icon fonts) go into the same apk: aapt v1 takes several -A
    if [ $scope = main ] && [ -n "$(ls -A "$d/assets" 2>/dev/null)" ]; then
      ASSETS="$ASSETS -A $d/assets"
    fi
    if [ $scope = main ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      # aapt v1 does not know aapt2's <id name="x"/> shorthand
      find "$d/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id #<item type="id" #g' -e 's#</id>#</item>#g' {} +
      VALS="$VALS $(find "$d/res" -path '*/values*/*.xml' | sort | tr '\n' ' ')"
      RES="$RES -S $d/res"
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      [ -z "$p" ] || PKGS="${PKGS:+$PKGS:}$p"
    fi
  done
done
# aapt v1 rejects a second definition of an enum/flag attr (support-v7 28 and
# androidx both define e.g. navigationMode): keep the first, make later ones refs
# shellcheck disable=SC2086
[ -z "$VALS" ] || perl -0777 -pi -e 's{<attr\b([^>]*?[^/])>(.*?)</attr>}{
  my ($a, $b) = ($1, $2); my ($n) = $a =~ /name="([^"]+)"/;
  $seen{$n}++ ? "<attr name=\"$n\"/>" : "<attr$a>$b</attr>" }gse' $VALS
# app res first (wins), then libraries as overlays; assets go into the apk
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES \
  $ASSETS -I "$FW" -J "$T/generated-sources/aapt" \
  -F "$T/aapt/resources.ap_" ${PKGS:+--extra-packages "$PKGS"}
