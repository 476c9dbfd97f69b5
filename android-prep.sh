#!/usr/bin/env bash
# Android build step for a plain-Maven project, run by exec-maven-plugin in generate-sources:
#   bash android-prep.sh <basedir>
# Reads  target/aar-main.txt, target/aar-test.txt (dependency:build-classpath, Maven order).
# Writes target/aar/*            exploded AARs
#        target/classes          classes.jar (+ libs/*.jar) of every compile/runtime AAR
#        target/test-classes     same for test-only AARs (androidx.test:monitor, ...)
#        target/generated-sources/r/**/R.java   app + every AAR package, one id space
#        target/resources.ap_    aapt v1 resource package
#        target/test-classes/com/android/tools/test_config.properties   (what AGP gives Robolectric)
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$BASE/target; MANIFEST=$BASE/src/main/AndroidManifest.xml
FW=/usr/share/android-framework-res/framework-res.apk     # Android 10 / API 29, Debian

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -q
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q aapt android-framework-res unzip
fi

# the sources that are built: src/main/java less the folders named in pom.xml's app.excluded
rm -rf "$T/src-build"; mkdir -p "$T"; cp -r "$BASE/src/main/java" "$T/src-build"
for x in ${2:-}; do rm -rf "${T:?}/src-build/$x"; done

STAMP=$T/android-prep.stamp   # skip when neither the dependency list nor res/manifest/script changed
if [ -f "$STAMP" ] && cmp -s "$STAMP" "$T/aar-test.txt" && [ -f "$T/resources.ap_" ] &&
   [ -z "$(find "$BASE/src/main/res" "$MANIFEST" "$0" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  echo "android-prep: up to date"; exit 0
fi

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
MAIN=$(aars "$T/aar-main.txt")
RES=(); PKGS=(); i=0                  # first -S wins: app res, then the AARs' in Maven order
[ -d "$BASE/src/main/res" ] && RES+=(-S "$BASE/src/main/res")
for aar in $(aars "$T/aar-test.txt"); do
  i=$((i+1)); d=$T/aar/$(printf %03d $i)-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if grep -qxF "$aar" <<<"$MAIN"; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # AARs are built for aapt2; make them digestible for aapt v1 + an API 29 framework
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]+' -exec rm -rf {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/name="android:/ s# format="[^"]*"##g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$T/assets; mkdir -p "$ASSETS"; }

aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FW" "${RES[@]}" -A "$ASSETS" \
  --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EOF
cp "$T/aar-test.txt" "$STAMP"
echo "android-prep: $i AARs, $(find "$T/generated-sources/r" -name R.java | wc -l) R classes, $T/resources.ap_"
